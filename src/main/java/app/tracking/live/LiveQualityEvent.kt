/*
 * Live-player event for tapping the quality options. It adds the fixed action
 * "tap-quality_options" and the chosen quality label on top of the shared live bundle.
 */
package app.tracking.live

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import livestream.LiveStream

class LiveQualityEvent(
    override val id: Int,
    override val type: LiveStream.LiveStreamType,
    private val category: String?,
    override val isArchival: Boolean,
    qualityValue: Int?
) : LivePlayerEvent {

    private val params: EventCategoryBuilder = EventCategoryBuilder()
    /**
     * The label is computed once at construction: null gives "Auto" and 720 gives "720p".
     */
    private val qualityLabel = QualityLabel(qualityValue)

    override val subType: String?
        get() = category

    /**
     * super.buildBundle runs first, so these keys are added on top of the live fields.
     */
    override fun buildBundle(): Bundle {
        return super.buildBundle().apply {
            putString("action", "tap-quality_options")
            putString("live_quality", qualityLabel.label)
        }
    }

    override fun eventCategory(): EventCategoryBuilder {
        return params
    }
}
