/*
 * Announcement screen object that inherits the fixed slide-up transition.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data object FirstLoginAnnouncement : AnnouncementScreen()
