// Stand-in for Google Fit's DataReadRequest (play-services-fitness is not served): an aggregated read
// of some data types over a time range, in buckets of a fixed duration.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final List<DataType> aggregated;
    private final long startMillis;
    private final long endMillis;
    private final long bucketMillis;

    private DataReadRequest(Builder builder) {
        this.aggregated = Collections.unmodifiableList(new ArrayList<>(builder.aggregated));
        this.startMillis = builder.startMillis;
        this.endMillis = builder.endMillis;
        this.bucketMillis = builder.bucketMillis;
    }

    public List<DataType> getAggregatedDataTypes() {
        return aggregated;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Only aggregated reads can be built here; Google Fit's builder also has read(DataType) for
     * reading raw data points.
     */
    public static final class Builder {
        private final List<DataType> aggregated = new ArrayList<>();
        private long startMillis;
        private long endMillis;
        private long bucketMillis;

        public Builder aggregate(DataType inputDataType) {
            if (DataType.getAggregatesForInput(inputDataType).isEmpty()) {
                throw new IllegalArgumentException("Unsupported input data type for aggregation: " + inputDataType);
            }
            aggregated.add(inputDataType);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            if (duration <= 0) throw new IllegalArgumentException("Must specify a valid minimum duration for an activity segment: " + duration);
            this.bucketMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            this.startMillis = timeUnit.toMillis(start);
            this.endMillis = timeUnit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            if (startMillis <= 0 || endMillis <= startMillis) throw new IllegalStateException("Invalid start/end time");
            if (aggregated.isEmpty()) throw new IllegalStateException("Must add at least one data type");
            if (bucketMillis <= 0) throw new IllegalStateException("Aggregated reads need a bucketing strategy");
            return new DataReadRequest(this);
        }
    }
}
