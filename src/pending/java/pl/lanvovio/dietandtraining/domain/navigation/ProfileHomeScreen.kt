/*
 * Closed set of parcelable profile home destinations; only ProfileRequestFeature carries data, its
 * FeatureType, which is written into the parcel with it.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import android.os.Parcelable
import features.FeatureType
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ProfileHomeScreen : Home(), Parcelable {
    @Parcelize
    data object Profile : ProfileHomeScreen()

    @Parcelize
    data object SettingsHomeScreen : ProfileHomeScreen()

    @Parcelize
    data class ProfileRequestFeature(val requestedFeature: FeatureType) : ProfileHomeScreen()
}
