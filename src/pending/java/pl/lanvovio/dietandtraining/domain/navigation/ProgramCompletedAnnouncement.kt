/*
 * Announcement destination without data, held as one shared instance.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data object ProgramCompletedAnnouncement : AnnouncementScreen()
