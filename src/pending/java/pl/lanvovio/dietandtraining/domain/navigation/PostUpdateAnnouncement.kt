/*
 * A stateless announcement screen whose single instance gets data-object equality and a readable
 * toString.
 */
package pl.lanvovio.dietandtraining.domain.navigation

internal data object PostUpdateAnnouncement : AnnouncementScreen()
