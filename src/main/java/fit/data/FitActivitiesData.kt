/*
 * Pairs a list of fit data with a list of fit goals.
 */
package fit.data

import profile2.FitData
import profile2.FitGoal

data class FitActivitiesData(

        val data: List<FitData>,

        val goals: List<FitGoal>
)
