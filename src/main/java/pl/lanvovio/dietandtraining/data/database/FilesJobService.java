/*
 * Downloads, as a background job, the files recorded in Realm for the date carried in the job tag,
 * and keeps each row's status in step with its download. onStartJob queues rows whose status is
 * initialized or failed, marks them downloading and starts a DownloadManager. The per-file
 * callback stores completed or failed plus the local path, refreshes a progress notification and
 * publishes progress through downloadEvents. The end callback shows a final notification or
 * cancels it, publishes success or failure and finishes the job, asking for a retry on failure.
 * The date string is the key for the Realm query, the download folder and the notification tag.
 */
package pl.lanvovio.dietandtraining.data.database;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import pl.lanvovio.dietandtraining.R;

import com.firebase.jobdispatcher.JobService;

import app.workout.data.WorkoutRepository;

import download.DownloadManager;
import download.DownloadStatusHolder;
import download.DownloadStatusHolder.DownloadStatus;
import download.FileDownloadTask;

import io.realm.Realm;

import java.util.List;

import logging.DebugLog;

import pl.lanvovio.dietandtraining.BaseApplication;
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity;
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity;

import com.firebase.jobdispatcher.JobParameters;

/**
 * JobService that downloads every pending file stored in Realm for one date, reporting progress
 * through a notification and DownloadStatusHolder.
 */
public class FilesJobService extends JobService {

    /**
     * Receives in-progress, success and failure events keyed by the job's date; the download
     * callbacks publish through it.
     */
    DownloadStatusHolder downloadEvents;

    @Override
    public boolean onStartJob(final JobParameters job) {
        // Looked up on every start, before the callbacks read downloadEvents.
        downloadEvents = BaseApplication.Companion.getComponent().downloadStatusHolder();
        // Becomes false only when nothing was queued; the return value tells the dispatcher
        // whether work continues after this method returns.
        boolean start = true;
        final String date = job.getTag();
        // Each date gets its own folder under the app's files directory, e.g. tag "abc" gives
        // <filesDir>/files/abc.
        final String path = String.format("/files/%s", date);
        final Realm realm = Realm.getDefaultInstance();

        List<FileEntity> filesToDownload = realm.where(FileEntity.class)
                .equalTo("date", date)
                .findAll();

        // size counts every row for the date, including ones completed in earlier runs, so those
        // count as already done in calculateProgress.
        final int size = filesToDownload.size();
        final DownloadManager downloader = new DownloadManager(getFilesDir().getAbsolutePath() + path);
        DebugLog.debug(date + " - all files: " + filesToDownload.size());

        // Only initialized or failed rows are queued; completed and downloading rows are skipped,
        // so a rerun resumes rather than restarts. The file is saved under the Base64 form of the
        // entity id.
        for (FileEntity fileEntity : filesToDownload) {
            String fileStatus = fileEntity.getStatus();
            if (fileStatus.equals("initialized") ||
                    fileStatus.equals("failed")) {
                downloader.enqueue(fileEntity.getUrl(), WorkoutRepository.WorkoutFileUtils.encodeBase64(fileEntity.getId()));
                // updateFileStatus opens its own Realm and transaction and finds the row again by
                // date and URL instead of writing to fileEntity here.
                updateFileStatus(fileEntity.getUrl(), "downloading", date);
            }
        }
        // Closed before downloading starts; each callback opens its own Realm instance.
        realm.close();

        // Listeners are attached before startAll so no completion event can fire unobserved.
        downloader.setFileCompleteListener((success, file) ->
                onFileDownloaded(date, downloader, size, success, file));
        downloader.setEndListener(success ->
                onDownloadFinished(date, downloader, size, job, success));

        // With nothing queued the job ends at once with no reschedule.
        if (downloader.getFileCount() > 0) {
            DebugLog.debug("Start downloading: " + date);
            downloader.startAll();
        } else {
            jobFinished(job, false);
            start = false;
        }
        return start;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        DebugLog.debug("JOB STOP!!!!!!!!!!");
        // Rows still in downloading are marked failed so the rescheduled run queues them again.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (FileEntity fileEntity : realm.where(FileEntity.class).equalTo("date", job.getTag()).findAll()) {
            if ("downloading".equals(fileEntity.getStatus())) {
                fileEntity.setStatus("failed");
            }
        }
        realm.commitTransaction();
        realm.close();
        // Returning true means a stopped job is rescheduled.
        return true;
    }

    /**
     * Opens NavigationActivity with its parent stack behind it. Request code 0 with
     * FLAG_UPDATE_CURRENT means all notifications share one PendingIntent, refreshed on each call.
     */
    private PendingIntent createContentIntent() {
        Intent intent = new Intent(this, NavigationActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(NavigationActivity.class);
        stackBuilder.addNextIntent(intent);
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Uses the same tag and id as the progress notification, so it replaces it with a plain,
     * non-ongoing message.
     */
    private void showCompletedNotification(String title, String text, String tag) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "hpba-downloading")
                .setSmallIcon(R.drawable.ic_camera_icon)
                .setContentTitle(title)
                .setContentText(text);
        builder.setContentIntent(createContentIntent());
        showNotification(builder, tag);
    }

    /**
     * Determinate bar on a 0 to 100 scale; ongoing so the user cannot swipe it away mid-download.
     */
    private void showProgressNotification(String title, int progress, String tag) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "hpba-downloading")
                .setSmallIcon(R.drawable.ic_camera_icon)
                .setContentTitle(title)
                .setProgress(100, progress, false)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentText("Download in progress...");
        builder.setContentIntent(createContentIntent());
        showNotification(builder, tag);
    }

    /**
     * The pair of tag (the date) and id 1334 identifies the notification, so each date has its own
     * and later calls replace earlier ones.
     */
    private void showNotification(NotificationCompat.Builder builder, String tag) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(tag, 1334, builder.build());
        }
    }

    private void updateFileStatus(String url, String status, String date) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        FileEntity fileEntity = realm.where(FileEntity.class)
                .equalTo("date", date)
                .and()
                .equalTo("url", url)
                .findFirst();
        if (fileEntity != null) {
            fileEntity.setStatus(status);
        }
        realm.commitTransaction();
        realm.close();
    }

    // Percentage of the job's files that are no longer pending.
    private int calculateProgress(DownloadManager downloader, int size) {
        // Files not queued this run count as done, plus the finished ones. Example: size 10, 4
        // queued, 1 finished gives (10 - 4 + 1) / 10 * 100 = 70. The float cast avoids integer
        // division, and the result is truncated.
        return (int) ((float) (size - downloader.getFileCount() + downloader.countFinished()) / size * 100.0F);
    }

    private void cancelNotification(String tag) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(tag, 1334);
        }
    }

    /**
     * Runs once per file; progress is computed after the Realm write is committed.
     */
    private void onFileDownloaded(String date, DownloadManager downloader, int size, boolean success, FileDownloadTask file) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        FileEntity fileEntity = realm.where(FileEntity.class)
                .equalTo("date", date)
                .and()
                .equalTo("url", file.getUrl())
                .findFirst();
        if (fileEntity != null) {
            fileEntity.setStatus(success ? "completed" : "failed");
            if (success) {
                DebugLog.info("File has been downloaded: " + date);
                fileEntity.setLocalPath(file.getFilePath());
            }
        }
        realm.commitTransaction();
        realm.close();
        int progress = calculateProgress(downloader, size);
        showProgressNotification(date, progress, date);
        downloadEvents.publish(DownloadStatus.DownloadStatusFactory.inProgress(null, date, (float) progress));
    }

    private void onDownloadFinished(String date, DownloadManager downloader, int size, JobParameters job, boolean success) {
        if (success) {
            showCompletedNotification(String.format("Workout (%s)", date), "Download completed", date);
            downloadEvents.publish(DownloadStatus.DownloadStatusFactory.success(null, date));
        } else {
            cancelNotification(date);
            downloadEvents.publish(DownloadStatus.DownloadStatusFactory.failure(null, date, (float) calculateProgress(downloader, size)));
        }
        // needsReschedule is true only on failure, so the dispatcher retries a failed run; the
        // failure event carries the last progress value.
        jobFinished(job, !success);
    }
}
