package pl.lanvovio.dietandtraining.data.database;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import pl.lanvovio.dietandtraining.R;

import application.App;

import com.firebase.jobdispatcher.JobService;

import download.DownloadEventBus;
import download.DownloadedFile;
import download.FileDownloader;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import logging.Logger;

import pl.lanvovio.dietandtraining.BaseApplication;
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity;
import pl.lanvovio.dietandtraining.ui.start.StartActivity;

import com.firebase.jobdispatcher.JobParameters;

/**
 * JobService that downloads every pending file stored in Realm for one date, reporting progress
 * through a notification and DownloadEventBus.
 */
public class FilesJobService extends JobService {

    @Inject
    DownloadEventBus downloadEvents;

    @Override
    public boolean onStartJob(final JobParameters job) {
        // Injection runs on every start, before the callbacks read downloadEvents.
        BaseApplication.Companion.getComponent().inject(this);
        boolean start = true;
        final String date = job.getTag();
        // The date selects both the Realm rows and the target folder, files/<date> under
        // getFilesDir().
        final String path = String.format("/files/%s", date);
        final Realm realm = Realm.getDefaultInstance();

        List<FileEntity> filesToDownload = realm.where(FileEntity.class)
                .equalTo("date", date)
                .findAll();

        // Size counts every row for the date, including rows already completed, and is the
        // denominator of the progress figure.
        final int size = filesToDownload.size();
        final FileDownloader downloader = new FileDownloader(getFilesDir().getAbsolutePath() + path);
        Logger.debug(date + " - all files: " + filesToDownload.size());

        for (FileEntity fileEntity : filesToDownload) {
            String fileStatus = fileEntity.getStatus();
            // Only initialized or failed rows are queued; a row left in downloading is not queued
            // again here.
            if (fileStatus.equals("initialized") ||
                    fileStatus.equals("failed")) {
                downloader.addFile(fileEntity.getUrl(), FileNames.fromId(fileEntity.getId()));
                updateFileStatus(fileEntity.getUrl(), "downloading", date);
            }
        }
        // Closed before the download starts; each callback opens its own Realm instance.
        realm.close();

        downloader.setOnFileDownloadedListener((success, file) ->
                onFileDownloaded(date, downloader, size, success, file));
        downloader.setOnFinishedListener(success ->
                onDownloadFinished(date, downloader, size, job, success));

        // Returning true keeps the job open until onDownloadFinished calls jobFinished; with
        // nothing queued it ends at once without rescheduling.
        if (downloader.hasFiles()) {
            Logger.debug("Start downloading: " + date);
            downloader.start();
        } else {
            jobFinished(job, false);
            start = false;
        }
        return start;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        Logger.debug("JOB STOP!!!!!!!!!!");
        // Returning false means a stopped job is not rescheduled.
        return false;
    }

    private PendingIntent createContentIntent() {
        Intent intent = new Intent(this, StartActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(StartActivity.class);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void showCompletedNotification(String title, String text, String tag) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "hpba-downloading")
                .setSmallIcon(R.drawable.ic_camera_icon)
                .setContentTitle(title)
                .setContentText(text);
        builder.setContentIntent(createContentIntent());
        showNotification(builder, tag);
    }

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

    private void showNotification(NotificationCompat.Builder builder, String tag) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // A fixed id with the date as tag gives one notification per date, so each progress
            // update replaces the last one.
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
    private int calculateProgress(FileDownloader downloader, int size) {
        // Example: size 10, 4 pending and 2 finished gives (10 - 4 + 2) / 10 * 100 = 80.
        return (int) ((float) (size - downloader.getPendingCount() + downloader.getFinishedCount()) / size * 100.0F);
    }

    private void cancelNotification(String tag) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(tag, 1334);
        }
    }

    private void onFileDownloaded(String date, FileDownloader downloader, int size, boolean success, DownloadedFile file) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        FileEntity fileEntity = realm.where(FileEntity.class)
                .equalTo("date", date)
                .and()
                .equalTo("url", file.getUrl())
                .findFirst();
        if (fileEntity != null) {
            // A file that fails is marked failed, so a later run queues it again.
            fileEntity.setStatus(success ? "completed" : "failed");
            if (success) {
                Logger.info("File has been downloaded: " + date);
                fileEntity.setLocalPath(file.getLocalPath());
            }
        }
        realm.commitTransaction();
        realm.close();
        int progress = calculateProgress(downloader, size);
        showProgressNotification(date, progress, date);
        downloadEvents.post(DownloadEventBus.DownloadEvent.progress(date, progress));
    }

    private void onDownloadFinished(String date, FileDownloader downloader, int size, JobParameters job, boolean success) {
        if (success) {
            showCompletedNotification(String.format("Workout (%s)", date), "Download completed", date);
            downloadEvents.post(DownloadEventBus.DownloadEvent.completed(date));
        } else {
            // On failure the progress notification is removed rather than replaced.
            cancelNotification(date);
            downloadEvents.post(DownloadEventBus.DownloadEvent.failed(date, calculateProgress(downloader, size)));
        }
        // The job is rescheduled only when the download did not succeed.
        jobFinished(job, !success);
    }
}
