/*
 * A parcelable home destination whose three optional fields all default to null, so
 * MindfulnessHomeScreen() carries no category or ids.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mindfulness.MindfulnessCategory

@Parcelize
internal data class MindfulnessHomeScreen(
    val category: MindfulnessCategory? = null,
    val categoryId: Int? = null,
    val trackId: Int? = null
) : Home(), Parcelable
