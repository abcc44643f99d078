/*
 * Concrete activity that createIntent targets; AnnouncementContainerActivity supplies all
 * behavior.
 */
package pl.lanvovio.dietandtraining.ui.announcement.container

class AnnouncementActivity : AnnouncementContainerActivity()
