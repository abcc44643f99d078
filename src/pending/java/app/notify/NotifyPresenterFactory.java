package app.notify;

import androidx.core.app.n0_2;

import li.c_2;

import app.language.LanguageManager;
import reminders2.WorkoutRemindersManager;

import app.analytics2.AnalyticManager;
import app.reminders.AutostartRedirectRequired;
import app.reminders.AutostartTargetDeviceVerifier;
import app.reminders.RemindersAutostartUpdater;
import base.mvvm.AnalyticsInjector;

/**
 * Builds a RemindersSettingsViewModel from six sources, then sets analytics afterward from the
 * seventh, billingProvider.
 */
public final class NotifyPresenterFactory implements c_2<RemindersSettingsViewModel> {
    private final fk.a_2<WorkoutRemindersManager> dialogProvider;
    private final fk.a_2<n0_2> contextProvider;
    private final fk.a_2<LanguageManager> presenterProvider;
    private final fk.a_2<AutostartRedirectRequired> analyticsProvider;
    private final fk.a_2<AutostartTargetDeviceVerifier> timerProvider;
    private final fk.a_2<RemindersAutostartUpdater> schedulerProvider;
    private final fk.a_2<AnalyticManager> billingProvider;

    public NotifyPresenterFactory(fk.a_2<WorkoutRemindersManager> dialogProvider, fk.a_2<n0_2> contextProvider, fk.a_2<LanguageManager> presenterProvider, fk.a_2<AutostartRedirectRequired> analyticsProvider, fk.a_2<AutostartTargetDeviceVerifier> timerProvider, fk.a_2<RemindersAutostartUpdater> schedulerProvider, fk.a_2<AnalyticManager> billingProvider) {
        this.dialogProvider = dialogProvider;
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.timerProvider = timerProvider;
        this.schedulerProvider = schedulerProvider;
        this.billingProvider = billingProvider;
    }

    public static NotifyPresenterFactory create(fk.a_2<WorkoutRemindersManager> dialogProvider, fk.a_2<n0_2> contextProvider, fk.a_2<LanguageManager> presenterProvider, fk.a_2<AutostartRedirectRequired> analyticsProvider, fk.a_2<AutostartTargetDeviceVerifier> timerProvider, fk.a_2<RemindersAutostartUpdater> schedulerProvider, fk.a_2<AnalyticManager> billingProvider) {
        return new NotifyPresenterFactory(dialogProvider, contextProvider, presenterProvider, analyticsProvider, timerProvider, schedulerProvider, billingProvider);
    }

    /**
     * Argument order is fixed: the n0_2 value goes second, followed by the
     * AutostartRedirectRequired, AutostartTargetDeviceVerifier and RemindersAutostartUpdater
     * values in that order. The returned view model has no analytics set.
     */
    public static RemindersSettingsViewModel newInstance(WorkoutRemindersManager workoutReminders, n0_2 notificationManager, LanguageManager workoutNotifications, AutostartRedirectRequired analytics, AutostartTargetDeviceVerifier timer, RemindersAutostartUpdater scheduler) {
        return new RemindersSettingsViewModel(workoutReminders, notificationManager, workoutNotifications, analytics, timer, scheduler);
    }

    @Override
    public RemindersSettingsViewModel get() {
        // Source order must match newInstance. Each call resolves every source again and yields a
        // new view model.
        RemindersSettingsViewModel presenter = newInstance(this.dialogProvider.get(), this.contextProvider.get(), this.presenterProvider.get(), this.analyticsProvider.get(), this.timerProvider.get(), this.schedulerProvider.get());
        // Analytics is set only after the constructor returns, so code run during construction
        // cannot use it.
        AnalyticsInjector.injectAnalytics(presenter, this.billingProvider.get());
        return presenter;
    }
}
