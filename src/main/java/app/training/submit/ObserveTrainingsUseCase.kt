/*
 * Returns the training repository's cacheFlow of workout list items unchanged, so collectors see
 * whatever that repository emits.
 */
package app.training.submit

import javax.inject.Inject
import app.domain.UseCase
import app.mapper.TrainingRepository
import app.workout.list.WorkoutListItem
import kotlinx.coroutines.flow.Flow

class ObserveTrainingsUseCase @Inject constructor(private val trainingsDataService: TrainingRepository) :
    UseCase<Flow<List<WorkoutListItem>>, Unit>() {

    override fun run(params: Unit): Flow<List<WorkoutListItem>> {
        return trainingsDataService.cacheFlow
    }
}
