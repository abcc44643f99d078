// Stand-in for Google Fit's DataSet (play-services-fitness is not served): the data points of one
// data source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    /**
     * The source is kept but never returned, while Google Fit's DataSet also offers getDataSource
     * and getDataType.
     */
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints;

    private DataSet(DataSource dataSource, List<DataPoint> dataPoints) {
        this.dataSource = dataSource;
        this.dataPoints = Collections.unmodifiableList(new ArrayList<>(dataPoints));
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public static final class Builder {
        private final DataSource dataSource;
        private final List<DataPoint> dataPoints = new ArrayList<>();

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder add(DataPoint dataPoint) {
            if (dataPoint.getDataSource() != dataSource) throw new IllegalArgumentException("DataPoint of another data source");
            dataPoints.add(dataPoint);
            return this;
        }

        public DataSet build() {
            return new DataSet(dataSource, dataPoints);
        }
    }
}
