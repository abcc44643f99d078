package app.review

/**
 * A workout screen's presenter that may ask for an in-app review; InAppReviewManager remembers
 * which one asked.
 */
interface WorkoutDownloadContract
