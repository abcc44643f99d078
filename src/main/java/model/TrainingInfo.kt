/*
 * Parcelable pairing of an adjustment category with optional program metadata.
 */
package model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import app.training4.Program
import app.diet.graphql.StringIds

@Parcelize
data class TrainingInfo(
        val category: Adjustment,
        val metadata: Program?
) : Parcelable {

    @StringRes
    fun getLabelResId() = when(category) {
        Adjustment.EASIER -> StringIds.trainingEasier
        Adjustment.HARDER -> StringIds.trainingHarder
    }
}
