package app.motivation

import app.network2.GraphQLNetworkDataSource
import calrenor.CalreNorQuery
import java.time.ZoneId
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import pl.lanvovio.dietandtraining.domain.motivation.CalreNor

/**
 * The motivation of a day from the backend's quote query; a day without a quote (or with an error
 * in its place) emits nothing.
 */
class CalreNorRemoteRepository @Inject constructor(
    private val dataSource: GraphQLNetworkDataSource,
) : CalreNorRepository {

    override fun observeCalreNor(date: Date): Flow<CalreNor> = flow {
        val quote = dataSource.queryAwait(CalreNorQuery(DateWrapper(date)), null, null)
            .data?.calreNor?.calreNorQuote?.asCalreNorQuote ?: return@flow
        emit(
            CalreNor(
                quote = quote.quote,
                background = quote.background?.url,
                author = quote.author,
                date = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
            )
        )
    }
}
