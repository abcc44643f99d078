/*
 * Static setters that assign a WorkoutDoneToday and a PreferencesStore to ReminderWorker's
 * checkIsTodayWorkoutDone and preferences fields, one field per method.
 */
package pl.lanvovio.dietandtraining.architecture.reminders;

import app.belritra.PreferencesStore;

import app.reminders.WorkoutDoneToday;

public final class ReminderWorkerInjector {
  public static void injectSettings(ReminderWorker instance, WorkoutDoneToday settings) {
    instance.checkIsTodayWorkoutDone = settings;
  }

  public static void injectNotifications(ReminderWorker instance,
      PreferencesStore notifications) {
    instance.preferences = notifications;
  }
}
