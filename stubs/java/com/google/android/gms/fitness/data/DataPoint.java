// Stand-in for Google Fit's DataPoint (play-services-fitness is not served): a value for each field of
// its source's data type over a time interval.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final Map<Field, Value> values;
    private final long startNanos;

    private DataPoint(Builder builder) {
        this.dataSource = builder.dataSource;
        this.values = new HashMap<>(builder.values);
        this.startNanos = builder.startNanos;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) throw new IllegalArgumentException(field + " not a field of " + getDataType());
        return value;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public static final class Builder {
        private final DataSource dataSource;
        private final Map<Field, Value> values = new HashMap<>();
        private long startNanos;
        /**
         * The end is only checked in build and is not kept in the point, which has no getEndTime,
         * unlike Google Fit's DataPoint, which returns it.
         */
        private long endNanos;

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder setField(Field field, int value) {
            return set(field, Field.FORMAT_INT32, value);
        }

        public Builder setField(Field field, float value) {
            return set(field, Field.FORMAT_FLOAT, value);
        }

        private Builder set(Field field, int format, float value) {
            if (!dataSource.getDataType().getFields().contains(field) || field.getFormat() != format) {
                throw new IllegalArgumentException(field + " cannot take this value for " + dataSource.getDataType());
            }
            values.put(field, new Value(format, value));
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            this.startNanos = timeUnit.toNanos(startTime);
            this.endNanos = timeUnit.toNanos(endTime);
            return this;
        }

        public DataPoint build() {
            if (startNanos <= 0 || endNanos < startNanos) throw new IllegalStateException("DataPoint needs a valid time interval");
            return new DataPoint(this);
        }
    }
}
