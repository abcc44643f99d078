package usecase

import javax.inject.Inject

/**
 * Names the activity that a tapped push notification opens.
 */
class NotificationClassNameProvider @Inject constructor()
