// Stand-in for Google Fit's HistoryClient (play-services-fitness is not served): the device's fitness
// history in memory, one list of data points for each application; see Fitness.
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    /**
     * History lives only in this map, one list per application context, so it holds only what this
     * app inserted and is gone when the process ends; Google Fit keeps history on the device, and
     * its reads also take in data from other apps and the phone's sensors.
     */
    private static final Map<Context, List<DataPoint>> HISTORY = new WeakHashMap<>();
    private static final Scope READ = new Scope("https://www.googleapis.com/auth/fitness.activity.read");
    private static final Scope WRITE = new Scope("https://www.googleapis.com/auth/fitness.activity.write");

    private final List<DataPoint> history;
    private final GoogleSignInAccount account;

    HistoryClient(Context context, GoogleSignInAccount account) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (HISTORY) {
            List<DataPoint> points = HISTORY.get(app);
            if (points == null) {
                points = new ArrayList<>();
                HISTORY.put(app, points);
            }
            this.history = points;
        }
        this.account = account;
    }

    public Task<Void> insertData(DataSet dataSet) {
        if (!GoogleSignIn.hasPermissions(account, WRITE)) return Tasks.forException(signInRequired());
        synchronized (history) {
            history.addAll(dataSet.getDataPoints());
        }
        return Tasks.forResult(null);
    }

    /** Sums the points of each aggregated type that start within each bucket of the request's range. */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        if (!GoogleSignIn.hasPermissions(account, READ)) return Tasks.forException(signInRequired());
        long step = request.getBucketDuration(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        for (long start = request.getStartTime(TimeUnit.MILLISECONDS); start < end; start += step) {
            long bucketEnd = Math.min(start + step, end);
            List<DataSet> sets = new ArrayList<>();
            for (DataType input : request.getAggregatedDataTypes()) {
                List<DataPoint> points = new ArrayList<>();
                synchronized (history) {
                    for (DataPoint point : history) {
                        long at = point.getStartTime(TimeUnit.MILLISECONDS);
                        if (point.getDataType().equals(input) && at >= start && at < bucketEnd) points.add(point);
                    }
                }
                sets.add(sum(DataType.getAggregatesForInput(input).get(0), points, start, bucketEnd));
            }
            buckets.add(new Bucket(start, sets));
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }

    /** One point holding each field's sum, or an empty set when the bucket has no points. */
    private static DataSet sum(DataType aggregate, List<DataPoint> points, long start, long end) {
        DataSource source = new DataSource.Builder().setAppPackageName("com.google.android.gms")
                .setDataType(aggregate).setType(DataSource.TYPE_DERIVED).build();
        DataSet.Builder set = DataSet.builder(source);
        if (points.isEmpty()) return set.build();
        DataPoint.Builder total = DataPoint.builder(source).setTimeInterval(start, end, TimeUnit.MILLISECONDS);
        for (Field field : aggregate.getFields()) {
            boolean whole = field.getFormat() == Field.FORMAT_INT32;
            double sum = 0;
            for (DataPoint point : points) {
                if (!point.getDataType().getFields().contains(field)) continue;
                sum += whole ? point.getValue(field).asInt() : point.getValue(field).asFloat();
            }
            if (whole) total.setField(field, (int) sum);
            else total.setField(field, (float) sum);
        }
        return set.add(total.build()).build();
    }

    private static ApiException signInRequired() {
        return new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
    }
}
