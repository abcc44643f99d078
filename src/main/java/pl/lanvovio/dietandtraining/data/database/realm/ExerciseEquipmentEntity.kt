package pl.lanvovio.dietandtraining.data.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import exercise.Equipment

open class ExerciseEquipmentEntity : RealmObject() {

    var id: Int = 0
    var name: String? = null
    var icon: String? = null

    object Mapper {

        /**
         * Returns a new RealmList with one entity per item, in input order. An empty input gives
         * an empty list.
         */
        fun from(trainingExerciseEquipments: List<Equipment>): RealmList<ExerciseEquipmentEntity> {
            val exerciseEquipments = RealmList<ExerciseEquipmentEntity>()
            for (trainingExerciseEquipment in trainingExerciseEquipments) {
                exerciseEquipments.add(from(trainingExerciseEquipment))
            }
            return exerciseEquipments
        }

        /**
         * Copies id, name and icon as given into a new, unmanaged entity.
         */
        fun from(trainingExerciseEquipment: Equipment): ExerciseEquipmentEntity {
            return ExerciseEquipmentEntity().apply {
                id = trainingExerciseEquipment.id
                name = trainingExerciseEquipment.name
                icon = trainingExerciseEquipment.icon
            }
        }
    }
}
