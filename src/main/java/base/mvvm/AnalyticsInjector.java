package base.mvvm;

import app.analytics2.AnalyticManager;

/**
 * Fills in the analytics manager of a view model that a factory created.
 */
public final class AnalyticsInjector {

    private AnalyticsInjector() {
    }

    public static void injectAnalytics(BaseViewModel instance, AnalyticManager analyticManager) {
        instance.setAnalyticManager(analyticManager);
    }
}
