package userprofile

import android.content.Context
import android.widget.Toast
import app.R
import app.calendar.CalendarEvent
import fit.data.FitActivitiesData
import java.time.LocalDate
import javax.inject.Inject
import onboarding.contract.ProfilePresenter
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.fitactivities.FitActivitiesView
import profile2.ProfileData
import profile2.WeightUnit
import achievement.AchievementModel
import app.measurement.ui.AddMeasurementDialogFragment
import app.measurement.ui.AddMeasurementDialogFragment.Companion.AddMeasurementDialogFragmentListener
import android.os.Bundle
import android.view.View
import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.header.HeaderView
import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.CalendarView
import pl.lanvovio.dietandtraining.ui.AchievementsView
import pl.lanvovio.dietandtraining.ui.MeasurementsView

/**
 * The profile tab's own screen, hosted by ProfileWrapperFragment. Sub-screens it cannot show
 * itself are handed to the host through [Listener].
 */
class ProfileFragment : app.analytics.events.ProfileFragment(), AddMeasurementDialogFragmentListener, HeaderView.Listener {

    /**
     * What the profile screen asks of its host.
     */
    interface Listener {
        fun onListenerLoad()
        fun onListenerRefresh()
        fun onListenerExit()
        fun onPricing()
        fun showMessages()
        fun openArticle(url: String?)
        fun onSettingsRequested()
        fun showWebPage(url: String?, title: String)
        fun showAchievements()
    }

    @Inject
    override lateinit var presenter: ProfilePresenter

    override val contentLayoutId: Int = R.layout.content

    override val profileLayoutId: Int = R.layout.profile

    private var host: Listener? = null

    // The content views that ContentBinding has no field for.
    private val calendarView get() = contentBinding?.root?.findViewById<CalendarView>(R.id.calendarView)
    private val measurementsView get() = contentBinding?.root?.findViewById<MeasurementsView>(R.id.measurementsView)
    private val achievementsView get() = contentBinding?.root?.findViewById<AchievementsView>(R.id.achievementsView)

    override fun onAttach(context: Context) {
        BaseApplication.getComponentFrom(context)?.inject(this)
        super.onAttach(context)
        host = parentFragment as? Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding?.headerView?.setListener(this)
        contentBinding?.fitActivitiesView?.setListener(object : FitActivitiesView.Companion.SyncListener {
            override fun onSync() = presenter.onFitToggleClicked()
        })
        calendarView?.setListener(object : CalendarView.Companion.CalendarViewListener {
            override fun onDaySelected(date: LocalDate) = presenter.onDateSelected(date)
            override fun onMonthChanged(month: Int, year: Int) = presenter.onMonthChanged(month, year)
            // The footer's card of a day's workout goes to that day's training.
            override fun onDateSelected(date: LocalDate) = presenter.onGoToTrainingClick(date)
            override fun onAddWorkoutClicked() {}
            override fun onPlanWorkoutClicked() {}
            override fun onRestDayClicked() {}
        })
        // The goal button, enabled once the weights are shown, adds a weight.
        measurementsView?.setListener(object : MeasurementsView.Companion.MeasurementsListener {
            override fun onStartClick() {}
            override fun onGoalClick() = presenter.onWeightEditClick()
        })
    }

    /** The name or the avatar in the header opens the name and avatar screen. */
    override fun onNameClicked() = listener.openEditProfile()

    override fun onShareClicked() {}

    override fun onStreakClicked() {}

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    /**
     * Unknown sub-screens are ignored; [description] is the article's address for articles.
     */
    override fun openSubScreen(title: String, description: String?) {
        val host = host ?: return
        when (title) {
            "subscreen_settings" -> host.onSettingsRequested()
            "subscreen_achievements" -> host.showAchievements()
            "subscreen_articles" -> host.openArticle(description)
            "subscreen_messages" -> host.showMessages()
            "subscreen_pricing" -> host.onPricing()
            "subscreen_measurements" -> listener.openMeasurements()
            "subscreen_hydration" -> BaseApplication.getComponentFrom(requireContext())?.hostManager()?.let {
                host.showWebPage(it.buildUrl(app.network.EndpointPathsSingleton.hydrationPath()), getString(R.string.tv_hydration_title))
            }
        }
    }

    override fun attach(fitActivitiesData: FitActivitiesData) {
        contentBinding?.fitActivitiesView?.setData(fitActivitiesData)
    }

    override fun onError(throwableMessage: String?) {
        throwableMessage?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
    }

    /** The presenter asks for a new weight in the profile's unit; the dialog answers through [onWeightAdded]. */
    override fun onResult(preferredWeightUnit: WeightUnit?) {
        preferredWeightUnit ?: return
        AddMeasurementDialogFragment.newInstance(preferredWeightUnit).show(childFragmentManager, AddMeasurementDialogFragment::class.java.name)
    }

    override fun onWeightAdded(weight: Double) = presenter.onWeightChanged(weight)

    /** The goal's progress in percent; null (a maintaining goal) hides it. */
    override fun onProgress(progress: Int?) {
        measurementsView?.setProgress(progress)
    }

    /** The start, current and goal weights and their unit, as the presenter's showWeightInfo sends them. */
    override fun onPurchaseDetails(productId: String?, localizedPrice: String?, currency: String?, period: String?) {
        measurementsView?.showMeasurements(productId.orEmpty(), localizedPrice.orEmpty(), currency.orEmpty(), period.orEmpty())
    }

    /** No start weight or unit is known. */
    override fun onCancel() {
        measurementsView?.showPlaceholder()
    }

    override fun onItemsLoaded(items: List<AchievementModel>) {
        achievementsView?.setData(items)
    }

    override fun onLoaded() {}

    override fun onDateSelected(event: CalendarEvent, date: LocalDate) {
        calendarView?.updateEvent(event)
    }

    override fun onSaveClicked() {}

    /** The presenter is about to fetch a month of the calendar. */
    override fun onBackClicked() {
        calendarView?.showLoading()
    }

    override fun onDismiss() {}

    override fun onRetry() {}

    override fun onItemsChanged(items: List<CalendarEvent>) {
        calendarView?.setData(items)
    }

    override fun onSelect(article: ProfileData.Article) {}

    override fun onCleared() {}

    companion object {
        fun create(): ProfileFragment = ProfileFragment()
    }
}
