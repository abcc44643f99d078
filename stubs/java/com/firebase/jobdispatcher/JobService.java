// Stand-in for Firebase JobDispatcher's JobService (com.firebase:firebase-jobdispatcher), which the
// registry does not serve (the library was retired in favour of WorkManager). Here the service runs
// a job when it is started with an Intent: the extra "tag" names the job and the other extras are its
// extras. The service stops itself once every job it runs has finished.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import java.util.HashSet;
import java.util.Set;

public abstract class JobService extends Service {
    public static final String EXTRA_TAG = "tag";

    private final Set<JobParameters> running = new HashSet<>();
    private int lastStartId;

    /** Starts the job; returns true when work goes on in the background until jobFinished is called. */
    public abstract boolean onStartJob(JobParameters job);

    /** The job was stopped before it finished; returns true to have it run again. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        Bundle extras = intent == null || intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        String tag = extras.getString(EXTRA_TAG);
        extras.remove(EXTRA_TAG);
        JobParameters job = new Parameters(tag, extras);
        synchronized (running) {
            running.add(job);
        }
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
        return START_NOT_STICKY;
    }

    /** Marks the job finished; a job asking to be rescheduled is started again. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        boolean idle;
        synchronized (running) {
            running.remove(job);
            idle = running.isEmpty();
        }
        if (needsReschedule) {
            Intent again = new Intent(this, getClass()).putExtras(job.getExtras()).putExtra(EXTRA_TAG, job.getTag());
            startService(again);
        } else if (idle) {
            stopSelf(lastStartId);
        }
    }

    @Override
    public void onDestroy() {
        Set<JobParameters> stopped;
        synchronized (running) {
            stopped = new HashSet<>(running);
            running.clear();
        }
        for (JobParameters job : stopped) {
            onStopJob(job);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static final class Parameters implements JobParameters {
        private final String tag;
        private final Bundle extras;

        Parameters(String tag, Bundle extras) {
            this.tag = tag;
            this.extras = extras;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public Bundle getExtras() {
            return extras;
        }
    }
}
