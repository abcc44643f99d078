/*
 * Base analytics event for a target-weight tap: it adds action, location, the whole-number target
 * weight and its unit string to the parent bundle, under a custom user_action category.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent

abstract class AbstractTargetWeightEvent(
  private val value: Int,
  private val unit: String
) : AnalyticsEvent {

  override fun toBundle(): Bundle {
    return super.toBundle().apply {
      putString("action", "tap-target-weight")
      putString("location", "Target-weight")
      putInt("target_weight", value)
      putString("weight_unit", unit)
    }
  }

  override fun eventCategory(): AnalyticManager.EventCategory {
    return AnalyticManager.EventCategory.Custom("user_action")
  }
}
