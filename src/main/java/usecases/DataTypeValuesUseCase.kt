/*
 * Asks the fitness data source for the goal of each requested data type and zips the replies into
 * FitGoal values, in the same order as the input array.
 */
package usecases

import javax.inject.Inject
import app.domain.UseCase
import fitness.DataType
import fitness.FitnessDataSource
import profile2.FitGoal
import io.reactivex.Single

class DataTypeValuesUseCase @Inject constructor(
    private val repository: FitnessDataSource
): UseCase<Single<List<FitGoal>>, Array<DataType>>() {

    override fun run(params: Array<DataType>): Single<List<FitGoal>> {
        val requests = params.map {
            repository.getGoal(it)
        }
        return Single.zip(requests) {
            buildValues(params, it)
        }
    }

    companion object {
        /**
         * Index i of elements is the reply to params[i]. Each reply is cast to Int, so a reply of
         * any other type throws ClassCastException.
         */
        private fun buildValues(params: Array<DataType>, elements: Array<Any>): List<FitGoal> {
            return elements.mapIndexed { index, element ->
                FitGoal(
                    params[index],
                    element as Int
                )
            }
        }
    }
}
