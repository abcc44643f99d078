/*
 * Produces RemindersSettingsViewModel objects for Dagger's Factory interface. Of the seven held
 * providers, six supply constructor inputs, which get() fetches in field order and passes to
 * newInstance. The seventh supplies an AnalyticManager, which get() fetches last and sets on the
 * finished view model through AnalyticsInjector. The constructor and create only store providers,
 * so no dependency is resolved before get() is called.
 */
package app.notify;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import app.language.LanguageManager;
import reminders2.WorkoutRemindersManager;

import app.analytics2.AnalyticManager;
import app.reminders.AutostartRedirectRequired;
import app.reminders.AutostartTargetDeviceVerifier;
import app.reminders.RemindersAutostartUpdater;
import base.mvvm.AnalyticsInjector;
import javax.inject.Provider;

public final class NotifyPresenterFactory implements Factory<RemindersSettingsViewModel> {
    private final Provider<WorkoutRemindersManager> dialogProvider;
    private final Provider<NotificationManagerCompat> contextProvider;
    private final Provider<LanguageManager> presenterProvider;
    /**
     * Supplies the AutostartRedirectRequired value, which newInstance takes as its fourth
     * argument.
     */
    private final Provider<AutostartRedirectRequired> analyticsProvider;
    private final Provider<AutostartTargetDeviceVerifier> timerProvider;
    private final Provider<RemindersAutostartUpdater> schedulerProvider;
    /**
     * Supplies the AnalyticManager. It is never a constructor input and is applied only after
     * construction, inside get().
     */
    private final Provider<AnalyticManager> billingProvider;

    public NotifyPresenterFactory(Provider<WorkoutRemindersManager> dialogProvider, Provider<NotificationManagerCompat> contextProvider, Provider<LanguageManager> presenterProvider, Provider<AutostartRedirectRequired> analyticsProvider, Provider<AutostartTargetDeviceVerifier> timerProvider, Provider<RemindersAutostartUpdater> schedulerProvider, Provider<AnalyticManager> billingProvider) {
        this.dialogProvider = dialogProvider;
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.timerProvider = timerProvider;
        this.schedulerProvider = schedulerProvider;
        this.billingProvider = billingProvider;
    }

    /**
     * Stores the providers as given and checks or resolves none of them. A provider that cannot
     * supply its value first shows that when get() runs.
     */
    public static NotifyPresenterFactory create(Provider<WorkoutRemindersManager> dialogProvider, Provider<NotificationManagerCompat> contextProvider, Provider<LanguageManager> presenterProvider, Provider<AutostartRedirectRequired> analyticsProvider, Provider<AutostartTargetDeviceVerifier> timerProvider, Provider<RemindersAutostartUpdater> schedulerProvider, Provider<AnalyticManager> billingProvider) {
        return new NotifyPresenterFactory(dialogProvider, contextProvider, presenterProvider, analyticsProvider, timerProvider, schedulerProvider, billingProvider);
    }

    /**
     * Argument order is fixed: the NotificationManagerCompat value goes second, followed by the
     * AutostartRedirectRequired, AutostartTargetDeviceVerifier and RemindersAutostartUpdater
     * values in that order. The returned view model has no analytics set.
     */
    public static RemindersSettingsViewModel newInstance(WorkoutRemindersManager workoutReminders, NotificationManagerCompat notificationManager, LanguageManager workoutNotifications, AutostartRedirectRequired analytics, AutostartTargetDeviceVerifier timer, RemindersAutostartUpdater scheduler) {
        return new RemindersSettingsViewModel(workoutReminders, notificationManager, workoutNotifications, analytics, timer, scheduler);
    }

    @Override
    public RemindersSettingsViewModel get() {
        // The six provider calls run left to right in field order. The AnalyticManager provider is
        // not called until the next line, after the view model already exists.
        RemindersSettingsViewModel presenter = newInstance(this.dialogProvider.get(), this.contextProvider.get(), this.presenterProvider.get(), this.analyticsProvider.get(), this.timerProvider.get(), this.schedulerProvider.get());
        // Adds analytics to a fully built view model, so its constructor runs without an
        // AnalyticManager set.
        AnalyticsInjector.injectAnalytics(presenter, this.billingProvider.get());
        return presenter;
    }
}
