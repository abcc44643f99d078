package usecases

import app.domain.UseCase
import fitness.DataType
import fitness.FitnessDataSource
import profile2.FitGoal
import yi.r_2

class DataTypeValuesUseCase(
    private val repository: FitnessDataSource
): UseCase<r_2<List<FitGoal>>, Array<DataType>>() {

    override fun run(params: Array<DataType>): r_2<List<FitGoal>> {
        // Goals are requested in params order, and buildValues pairs result i with params[i].
        val requests = params.map {
            repository.getGoal(it)
        }
        return r_2.x(requests) {
            buildValues(params, it)
        }
    }

    companion object {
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
