/*
 * Shows the program list with an extra notifications category and sends notification actions to a
 * TrainingNotificationsViewModel. When the view is created, it asks that model to reload
 * notifications. It then observes the notification list, scrolling to the top on each update, and
 * the model's one-shot events, each of which forces the base model to fetch programs again.
 * Clicking a notification hides it. A program click is logged before the base handling runs, and
 * startLoading is routed to the notification model's navigation check.
 */
package ui.trainings.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import events.EventObserver
import logging.DebugLog
import pl.lanvovio.dietandtraining.BaseApplication
import app.training4.AppearanceKind
import app.training4.GuideItem
import app.training4.ItemSize
import app.training4.Program
import app.training4.ProgramCategory

class TrainingNotificationsFragment : BaseProgramsFragment() {

    /**
     * Activity-scoped, so fragments of the same activity share this instance and its loaded
     * notifications.
     */
    private val viewModel3: TrainingNotificationsViewModel by activityViewModels { viewModelFactory }

    override fun updateCategories(activeProgramId: Int?, categories: List<ProgramCategory>) {
        // Synthetic category with id -1 and an empty name, placed among the real categories.
        val notificationCategory =
            ProgramCategory(-1, "", emptyList(), GuideItem.Appearance(AppearanceKind.FILTER, ItemSize.NORMAL), false)
        // The notifications slot goes third, or last when there are fewer categories.
        val categoriesWithNotificationTag = categories
            .toMutableList()
            .also {
                // With three categories it lands at index 2, before the third. With two, add(2)
                // appends it. With zero or one, add throws and the catch appends it instead.
                try {
                    it.add(2, notificationCategory)
                } catch (e: IndexOutOfBoundsException) {
                    DebugLog.d(e)
                    it.add(notificationCategory)
                }
            }
        showCategories(activeProgramId, categoriesWithNotificationTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel3.refreshNotifications()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel3.notifications.observe(viewLifecycleOwner, ::scrollToTopOnUpdate)
        viewModel3.events.observe(viewLifecycleOwner, EventObserver { refreshPrograms2() })
    }

    private fun refreshPrograms2() {
        viewModel.getPrograms(true)
    }

    override fun onNotificationClick(id: Int) {
        viewModel3.hideNotification(id)
    }

    override fun startLoading() {
        viewModel3.navigateToActiveTraining()
    }

    override fun onProgramClick(id: Int) {
        viewModel3.openNotification(id)
        super.onProgramClick(id)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so viewModelFactory is set before the lazy view
        // models are first read.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun openProgramDetails(activeProgram: Program) {
        // Intentionally left empty.
    }

    companion object
}
