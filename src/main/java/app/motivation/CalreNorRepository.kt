/*
 * Declares a source that streams CalreNor values for a date.
 */
package app.motivation

import kotlinx.coroutines.flow.Flow
import pl.lanvovio.dietandtraining.domain.motivation.CalreNor
import java.util.Date

interface CalreNorRepository {
    fun observeCalreNor(date: Date): Flow<CalreNor>
}
