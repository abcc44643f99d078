/*
 * Joins profile view, download, item, selection and loading callbacks into one onboarding view
 * type, and adds `attach` for fit activity data.
 */
package onboarding.contract

import fit.data.FitActivitiesData
import app.analytics.events.ProfileView
import app.ui2.DownloadCallbacks
import app.ui2.ItemsCallback
import app.ui2.Loadable
import app.ui2.ProfileEvents
import app.ui2.SelectionListener

interface OnboardingContract : ProfileView, DownloadCallbacks, ProfileEvents, ItemsCallback, SelectionListener, Loadable {
    fun attach(fitActivitiesData: FitActivitiesData)
}
