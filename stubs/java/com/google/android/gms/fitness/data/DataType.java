// Stand-in for Google Fit's DataType (play-services-fitness is not served): the activity types the
// app reads, each with the aggregate type that History reads return for it.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType {
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", null, Field.FIELD_STEPS);
    public static final DataType AGGREGATE_MOVE_MINUTES = new DataType("com.google.active_minutes", null, Field.FIELD_DURATION);
    public static final DataType AGGREGATE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", null, Field.FIELD_CALORIES);
    public static final DataType AGGREGATE_HEART_POINTS = new DataType("com.google.heart_minutes.summary", null, Field.FIELD_INTENSITY, Field.FIELD_DURATION);

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", AGGREGATE_STEP_COUNT_DELTA, Field.FIELD_STEPS);
    public static final DataType TYPE_MOVE_MINUTES = new DataType("com.google.active_minutes", AGGREGATE_MOVE_MINUTES, Field.FIELD_DURATION);
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", AGGREGATE_CALORIES_EXPENDED, Field.FIELD_CALORIES);
    public static final DataType TYPE_HEART_POINTS = new DataType("com.google.heart_minutes", AGGREGATE_HEART_POINTS, Field.FIELD_INTENSITY);

    /**
     * The name shows only through toString, while Google Fit's DataType also returns it from
     * getName.
     */
    private final String name;
    private final DataType aggregate;
    private final List<Field> fields;

    private DataType(String name, DataType aggregate, Field... fields) {
        this.name = name;
        this.aggregate = aggregate;
        this.fields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    public static List<DataType> getAggregatesForInput(DataType inputDataType) {
        return inputDataType.aggregate == null ? Collections.emptyList() : Collections.singletonList(inputDataType.aggregate);
    }

    public List<Field> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        return name;
    }
}
