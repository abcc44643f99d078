package base.mvvm

import app.analytics2.AnalyticsEvent

// The logging calls of BaseViewModel for code outside the view model, with the event's own bundle.

fun BaseViewModel.logEvent(event: AnalyticsEvent) =
    analyticManager.logEvent(event = event, bundle = event.defaultBundle())

fun BaseViewModel.logWithDefaults(event: AnalyticsEvent) = logEvent(event)
