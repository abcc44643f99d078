/*
 * Parcelable achievement record that can be passed between Android components; userAchievementId
 * and imageRes may be null, and imageRes defaults to null.
 */
package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Achievement(
        val id: Int,
        val userAchievementId: Int?,
        val groupIdentifier: String,
        val name: String,
        val description: String,
        val achievedMessage: String,
        val thumbnailUrl: String,
        val imageUrl: String,
        val imageRes: Int? = null
) : Parcelable
