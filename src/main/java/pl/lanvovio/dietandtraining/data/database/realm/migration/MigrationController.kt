/*
 * Upgrades a Realm database schema step by step, from whatever version is stored on disk to the
 * latest one. Realm calls migrate with the stored version, and each step whose version constant is
 * greater than oldVersion runs in ascending order; a file at version 4, for example, gets steps 5
 * through 12. Every step edits the shared RealmSchema, and some first delete all rows of a class
 * through the DynamicRealm. Later steps rely on classes and fields that earlier steps created, so
 * the order in migrate must be kept.
 */
package pl.lanvovio.dietandtraining.data.database.realm.migration

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema
import java.util.Date

class MigrationController : RealmMigration {

    /**
     * Each constant is the schema version one step produces. SCHEMA_VERSION_RECENT must name the
     * highest one, so a new step needs a new constant, a guard in migrate and a repointed
     * SCHEMA_VERSION_RECENT.
     */
    companion object {
        const val DB_VER_NEW_TRAININGS = 1L
        const val DB_VER_FIT = 2L
        const val DB_VER_OFFLINE_SUPPORT = 3L
        const val DB_VER_TRAINING_ENDING = 4L
        const val DB_VER_WORKOUTS_DONE_SYNC = 5L
        const val DB_VER_COMPLETION_FIXES = 6L
        const val DB_VER_SERIES = 7L
        const val DB_VER_ANALYTICS = 8L
        const val DB_VER_EXERCISE_DETAILS_EQUIPMENT = 9L
        const val DB_VER_SINGLE_WORKOUTS = 10L
        const val DB_VER_EXERCISE_GROUP_UNIQUE_ID = 11L
        const val DB_VER_WORKOUT_TEASER = 12L
        const val SCHEMA_VERSION_RECENT = DB_VER_WORKOUT_TEASER
    }

    /**
     * Adds energyExpenditure and sets it to 0 on every existing row. If the class is absent, the
     * ?. chain stops and nothing changes.
     */
    private fun migrateExerciseDetailsEntityToV2(schema: RealmSchema) {
        schema["ExerciseDetailsEntity"]
            ?.addField("energyExpenditure", Int::class.java)
            ?.transform { it.setInt("energyExpenditure", 0) }
    }

    /**
     * Links to the equipment class that the V1 step created. The !! throws if that class is
     * missing, which aborts the whole migration.
     */
    private fun migrateExerciseDetailsEntityToV9(schema: RealmSchema) {
        schema["ExerciseDetailsEntity"]?.addRealmListField(
            "equipment",
            schema.get("ExerciseEquipmentEntity")!!
        )
    }

    private fun migrateExerciseGroupEntityToV1(schema: RealmSchema) {
        // Realm cannot hold two "type" fields of different kinds. The String field is therefore
        // added as typeV2, filled from the Int, then the Int is removed and typeV2 takes its name.
        schema["ExerciseGroupEntity"]
            ?.addField("typeV2", String::class.java)
            ?.transform {
                // Legacy numeric group types are replaced by their names
                it.setString("typeV2", when (it.getInt("type")) {
                    1 -> "WARMUP"
                    2 -> "MAINTRAINING"
                    3 -> "STRETCHING"
                    4 -> "BREAK"
                    else -> "YOGA"
                })
            }?.removeField("type")
            ?.renameField("typeV2", "type")
    }

    private fun migrateExerciseGroupEntityToV11(schema: RealmSchema) {
        schema["ExerciseGroupEntity"]?.apply {
            // Each row gets a distinct value built from its id, so id 15 becomes "null-15-0". The
            // values must be filled before uniqueId becomes the primary key, because a key must be
            // unique.
            addField("uniqueId", String::class.java)
                .transform { it["uniqueId"] = "null-${it.get<Any>("id")}-0" }
            // A Realm class holds only one primary key, so the old one is dropped before the new
            // one is added.
            removePrimaryKey()
            addPrimaryKey("uniqueId")
        }
    }

    /**
     * Every existing group gets repeatCounter 1.
     */
    private fun migrateExerciseGroupEntityToV7(schema: RealmSchema) {
        schema["ExerciseGroupEntity"]
            ?.addField("repeatCounter", Int::class.java)
            ?.transform { it.setInt("repeatCounter", 1) }
    }

    private fun migrateExerciseSkippedEntityToV1(schema: RealmSchema) {
        // Returning early when the class already exists keeps create from throwing on a schema
        // that has it.
        if (schema.contains("ExerciseSkippedEntity")) return

        schema.create("ExerciseSkippedEntity").run {
            addField("id", String::class.java).addPrimaryKey("id")
            addField("exerciseId", Int::class.java)
            addField("exerciseIndex", Int::class.java)
            addField("groupIndex", Int::class.java)
            addField("date", String::class.java)
        }
    }

    private fun migrateSingleWorkoutsToV10(schema: RealmSchema) {
        schema["WorkoutDetailsEntity"]?.apply {
            // Renaming keeps the stored values, and the uniqueId built on the next line reads them
            // under the new name.
            renameField("trainingDayId", "workoutId")
            // Key mixes workout and date, so workoutId 7 with date value d gives "Id:7Date:d".
            addField("uniqueId", String::class.java)
                .transform { it["uniqueId"] = "Id:${it.get<Any>("workoutId")}Date:${it.get<Any>("date")}" }
            removePrimaryKey()
            addPrimaryKey("uniqueId")
        }

        // The V6 step already made date required, and Realm refuses to make it required twice.
        schema["ExerciseCompletionEntity"]?.apply {
            if (!isRequired("date")) setNullable("date", false)
            addField("workoutId", Int::class.java)
        }

        schema["ExerciseSkippedEntity"]?.apply {
            if (!isRequired("date")) setNullable("date", false)
            addField("workoutId", Int::class.java)
        }
    }

    /**
     * Drops the old requiredEquipment column, so its values are lost, and puts in its place a list
     * of the new equipment class. That class has no primary key until the V5 step.
     */
    private fun migrateWorkoutDetailsEntityToV1(schema: RealmSchema) {
        val equipment =
            schema.create("ExerciseEquipmentEntity").apply {
                addField("id", Int::class.java)
                addField("name", String::class.java)
                addField("icon", String::class.java)
            }
        schema["WorkoutDetailsEntity"]
            ?.removeField("requiredEquipment")
            ?.addRealmListField("requiredEquipment", equipment)
    }

    private fun migrateWorkoutDetailsEntityToV3(schema: RealmSchema) {
        schema["WorkoutDetailsEntity"]?.apply {
            addField("programId", Int::class.java)
            addField("programName", String::class.java)
        }
    }

    /**
     * Adds a file class keyed by id that points to FileEntity. WorkoutDetailsEntity then gets
     * three separate lists of it, for audio, video and photos.
     */
    private fun migrateWorkoutDetailsEntityToV4(schema: RealmSchema) {
        val trainingEndingEntity = schema.create("TrainingCompletionFileEntity").apply {
            addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
            addField("title", String::class.java)
            addField("type", String::class.java)
            addRealmObjectField("fileEntity", schema["FileEntity"])
        }
        schema["WorkoutDetailsEntity"]?.apply {
            addRealmListField("endingAudio", trainingEndingEntity)
                ?.addRealmListField("endingVideo", trainingEndingEntity)
                ?.addRealmListField("endingPhotos", trainingEndingEntity)
        }
    }

    /**
     * Every class whose key or id type changes here is emptied first, so existing rows are deleted
     * rather than converted and no old row has to fit the new key.
     */
    private fun migrateWorkoutDetailsEntityToV5(realm: DynamicRealm, schema: RealmSchema) {
        // Deleting first means no existing rows need values for the new Int primary key, which
        // would otherwise all get the same default.
        realm.delete("ExerciseGroupEntity")
        schema["ExerciseGroupEntity"]
            ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
        realm.delete("ExerciseSkippedEntity")
        schema["ExerciseSkippedEntity"]?.apply {
            removePrimaryKey()
            removeField("id")
            removeField("exerciseId")
            addField(
                "exerciseId",
                String::class.java,
                FieldAttribute.PRIMARY_KEY,
                FieldAttribute.REQUIRED
            )
        }
        realm.delete("ExerciseCompletionEntity")
        schema["ExerciseCompletionEntity"]?.apply {
            removePrimaryKey()
            removeField("id")
            removeField("exerciseId")
            addField(
                "exerciseId",
                String::class.java,
                FieldAttribute.PRIMARY_KEY,
                FieldAttribute.REQUIRED
            )
        }
        realm.delete("ExerciseDetailsEntity")
        schema["ExerciseDetailsEntity"]?.apply {
            removePrimaryKey()
            removeField("id")
            addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
        }
        schema["WorkoutDetailsEntity"]?.apply {
            // New workoutDoneAt and exercisesSkipped fields start empty on existing workout rows.
            addField("workoutDoneAt", Date::class.java)
            addField("exercisesSkipped", String::class.java)
        }
        // Rows are cleared before id becomes the primary key, because rows created under V1 had no
        // uniqueness rule.
        realm.delete("ExerciseEquipmentEntity")
        schema["ExerciseEquipmentEntity"]?.run {
            addPrimaryKey("id")
        }
    }

    /**
     * Replaces the keys of the skipped and completion classes with exerciseWithDateId, and re-adds
     * exerciseId and date as required Strings after deleting all their rows. Date being required
     * from here on is why the V10 step checks isRequired.
     */
    private fun migrateWorkoutDetailsEntityToV6(realm: DynamicRealm, schema: RealmSchema) {
        realm.delete("ExerciseSkippedEntity")
        schema["ExerciseSkippedEntity"]?.apply {
            removePrimaryKey()
            removeField("exerciseId")
            removeField("exerciseIndex")
            removeField("groupIndex")
            removeField("date")
            addField(
                "exerciseWithDateId",
                String::class.java,
                FieldAttribute.PRIMARY_KEY,
                FieldAttribute.REQUIRED
            )
            addField(
                "exerciseId",
                String::class.java,
                FieldAttribute.REQUIRED
            )
            addField(
                "date",
                String::class.java,
                FieldAttribute.REQUIRED
            )
        }
        realm.delete("ExerciseCompletionEntity")
        schema["ExerciseCompletionEntity"]?.apply {
            removePrimaryKey()
            removeField("exerciseId")
            removeField("exerciseIndex")
            removeField("groupIndex")
            removeField("date")
            addField(
                "exerciseWithDateId",
                String::class.java,
                FieldAttribute.PRIMARY_KEY,
                FieldAttribute.REQUIRED
            )
            addField(
                "exerciseId",
                String::class.java,
                FieldAttribute.REQUIRED
            )
            addField(
                "date",
                String::class.java,
                FieldAttribute.REQUIRED
            )
        }
    }

    /**
     * V10 later renames this field to workoutId, so it has to exist by then.
     */
    private fun migrateWorkoutDetailsEntityToV8(schema: RealmSchema) {
        schema["WorkoutDetailsEntity"]?.apply {
            addField("trainingDayId", Int::class.java)
        }
    }

    /**
     * Creates a teaser class with required name, description and duration and an optional
     * FileEntity link. WorkoutDetailsEntity gets a single teaser link, which stays null on
     * existing rows.
     */
    private fun migrateWorkoutTeaserToV12(schema: RealmSchema) {
        val workoutDetails = schema["WorkoutDetailsEntity"]
        val teaserFile = schema.create("TeaserFileEntity").apply {
            addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
            addField("name", String::class.java, FieldAttribute.REQUIRED)
            addField("description", String::class.java, FieldAttribute.REQUIRED)
            addField("duration", Int::class.java, FieldAttribute.REQUIRED)
            addRealmObjectField("fileEntity", schema["FileEntity"])
        }

        workoutDetails?.addRealmObjectField("teaser", teaserFile)
    }

    /**
     * The checks use only oldVersion and each compares with "<". A value of 0 runs every step, 11
     * runs only V12, and 12 runs none; newVersion is not read.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        // The V1 workout step creates ExerciseEquipmentEntity, which the V5 and V9 steps expect to
        // find.
        if (oldVersion < DB_VER_NEW_TRAININGS) {
            migrateExerciseGroupEntityToV1(schema)
            migrateWorkoutDetailsEntityToV1(schema)
            migrateExerciseSkippedEntityToV1(schema)
        }
        if (oldVersion < DB_VER_FIT) {
            migrateExerciseDetailsEntityToV2(schema)
        }
        if (oldVersion < DB_VER_OFFLINE_SUPPORT) {
            migrateWorkoutDetailsEntityToV3(schema)
        }
        if (oldVersion < DB_VER_TRAINING_ENDING) {
            migrateWorkoutDetailsEntityToV4(schema)
        }
        if (oldVersion < DB_VER_WORKOUTS_DONE_SYNC) {
            migrateWorkoutDetailsEntityToV5(realm, schema)
        }
        if (oldVersion < DB_VER_COMPLETION_FIXES) {
            migrateWorkoutDetailsEntityToV6(realm, schema)
        }
        if (oldVersion < DB_VER_SERIES) {
            migrateExerciseGroupEntityToV7(schema)
        }
        if (oldVersion < DB_VER_ANALYTICS) {
            migrateWorkoutDetailsEntityToV8(schema)
        }
        if (oldVersion < DB_VER_EXERCISE_DETAILS_EQUIPMENT) {
            migrateExerciseDetailsEntityToV9(schema)
        }
        // Must stay after V6, whose required date the isRequired check relies on, and after V8,
        // which adds the trainingDayId field it renames.
        if (oldVersion < DB_VER_SINGLE_WORKOUTS) {
            migrateSingleWorkoutsToV10(schema)
        }
        if (oldVersion < DB_VER_EXERCISE_GROUP_UNIQUE_ID) {
            migrateExerciseGroupEntityToV11(schema)
        }
        // Needs FileEntity in the schema for the teaser's file link, as the V4 step also does.
        if (oldVersion < DB_VER_WORKOUT_TEASER) {
            migrateWorkoutTeaserToV12(schema)
        }
    }
}
