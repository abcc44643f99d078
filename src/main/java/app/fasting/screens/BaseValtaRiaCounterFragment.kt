/*
 * Drives a fasting countdown screen: the view model publishes a state (Idle, Fasting or Eating), a
 * per-second tick flow, permission flags and one-off actions, and this fragment turns each into
 * view updates. Buttons never act directly. Each one sends a ScreenEvent to the view model, which
 * answers with a FastingScreenAction that handleEvent maps to navigation, a dialog or a system
 * screen. In-app navigation goes through a Listener the host must assign, while the settings,
 * announcement and pricing screens are started from here. Injection in onAttach must come before
 * the autostart resolver is used, and setupViews must attach the adapters before observers render
 * state.
 */
package app.fasting.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import autoclear.autoClearedValue
import autostart.AutostartIntentResolver
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import app.content.ArticleAdapter
import app.content.ValtaRiaCounterArticle
import app.diet.graphql.DatePatterns
import app.di.ContextHolder
import app.extensions.openAppSettings
import app.extensions.setTextColorRes
import fasting.FastingTipsAdapter
import fasting.TipsData
import app.fasting2.FastingPhase
import app.fasting6.LanneMex
import app.fasting.model.TickState
import events.EventObserver
import logging.DebugLog
import announcement.ScreenConfig
import pl.lanvovio.dietandtraining.valtaria.R
import pl.lanvovio.dietandtraining.valtaria.databinding.FragmentValtaRiaCounterBinding
import pl.lanvovio.dietandtraining.ui.announcement.container.AnnouncementContainerActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Abstract base for the counter screen; subclasses may override setupViews and
 * formatCounterDescription, and newInstance returns the FastingCounterFragment subclass.
 */
abstract class BaseValtaRiaCounterFragment() :
    BaseFragment(R.layout.fragment_intermittent_fasting_counter), ContextHolder {

    protected val binding by fragmentViewBinding(FragmentValtaRiaCounterBinding::bind)

    /**
     * Assigned by the host; it is lateinit, so any action that navigates through it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener
    /**
     * Filled by injectCounter in onAttach; if the component lookup returns null it stays unset,
     * and openAutostartSettings then ends in its catch block.
     */
    @Inject
    lateinit var autostartSettingsIntentResolver: AutostartIntentResolver

    private val viewModel by viewModels<FastingCounterViewModel> { viewModelFactory }

    /**
     * Built once on first use from the pattern DatePatterns.getTime() returns, then reused for
     * every description.
     */
    private val dateFormat by lazy {
        SimpleDateFormat(DatePatterns.getTime())
    }

    /**
     * Created on first access in setupViews; both tip lists come from string-array resources
     * chosen by the view model's tips source.
     */
    private val tipsAdapter by autoClearedValue {
        FastingTipsAdapter(
            TipsData(
                fastingTips = resources.getStringArray(viewModel.getTipsSource().fastingTipsRes).toList(),
                eatingTips = resources.getStringArray(viewModel.getTipsSource().eatingTipsRes).toList()
            )
        )
    }
    /**
     * Article clicks are not handled here: they go to the view model as OnSelectArticle and come
     * back as an OpenArticle action.
     */
    private val articleAdapter: ArticleAdapter by autoClearedValue {
        ArticleAdapter(
            items = viewModel.getArticles(),
            listener = object : ArticleAdapter.ArticleClickListener {
                override fun onArticleClick(article: ValtaRiaCounterArticle) {
                    viewModel.onEvent(ScreenEvent.OnSelectArticle(article))
                }
            }
        )
    }

    companion object {
        fun newInstance(): BaseValtaRiaCounterFragment = FastingCounterFragment()

        interface Listener {
            fun openFastingConfig()
            fun showFastingDetails(plan: LanneMex)
            fun showArticle(endpoint: String)
            fun openKnowledgeScreen()
        }
    }

    /**
     * Only request code 855, the one openAnnouncement uses, is forwarded; results for 125 from
     * openPricing reach super alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 855) {
            onNotificationResult(resultCode)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, the first one included, so the view model is told each time this
        // screen comes back to the front.
        viewModel.onEvent(ScreenEvent.Dismissed)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the resolver is set before later lifecycle
        // callbacks; a null component skips injection without error.
        ContextHolder.ComponentLookup.componentFor(this)?.injectCounter(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: setupViews attaches the adapters before the observers start rendering
        // state into them.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupClickListeners()
        observeViewModel()
    }

    protected open fun setupViews() = with(binding) {
        viewNotice.title.setText(R.string.counter_notice_title)
        viewNotificationPermissions.title.setText(R.string.counter_permission_title)
        viewNotificationPermissions.button.setText(R.string.counter_permission_button)
        viewAutostartPermissions.title.setText(R.string.counter_autostart_title)
        viewAutostartPermissions.button.setText(R.string.counter_autostart_button)
        rvTips.adapter = tipsAdapter
        rvArticles.adapter = articleAdapter
    }

    protected open fun formatCounterDescription(config: FastingPhase, descriptionDate: Date): String {
        val time = dateFormat.format(descriptionDate)
        // DateUtils.isToday picks the string, and any other date, past or later, gets the tomorrow
        // text. A fast ending at 08:00 the next day formats as the tomorrow string with 08:00.
        return if (DateUtils.isToday(descriptionDate.time)) {
            getString(config.counterDescriptionToday, time)
        } else {
            getString(config.counterDescriptionTomorrow, time)
        }
    }

    private fun setupClickListeners() = with(binding) {
        // What each button finally does depends on the action the view model returns to
        // handleEvent.
        btnFastingConfig.setOnClickListener { viewModel.onEvent(ScreenEvent.Started) }
        btnControl.setOnClickListener { viewModel.onEvent(ScreenEvent.Shown) }
        viewNotificationPermissions.button.setOnClickListener { viewModel.onEvent(ScreenEvent.Retried) }
        viewAutostartPermissions.button.setOnClickListener { viewModel.onEvent(ScreenEvent.Back) }
    }

    private fun observeViewModel() {
        viewModel.getUiState().observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
        viewModel.getEvents().observe(viewLifecycleOwner, EventObserver { action: FastingScreenAction ->
            handleEvent(action)
        })
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Ticks are collected only while the view is resumed: collection is cancelled on pause
            // and restarts on the next resume, so no time updates run in the background.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getTickFlow().collect { tick ->
                    updateTime(tick)
                }
            }
        }
        viewModel.getScreenState().observe(viewLifecycleOwner) { permissionState ->
            updatePermissionViews(permissionState)
        }
    }

    private fun handleEvent(action: FastingScreenAction) {
        // Maps each action to one screen call; for example Back opens the app settings and Retry
        // shows the stop confirmation.
        when (action) {
            is FastingScreenAction.OpenArticle -> showTip(action.article)
            is FastingScreenAction.OpenFastingConfigScreen -> showFastingDetails(action.config)
            FastingScreenAction.Back -> openNotificationSettings()
            FastingScreenAction.Cancel -> openFastingConfig()
            FastingScreenAction.Refresh -> openAutostartSettings()
            FastingScreenAction.Retry -> showConfirmDialog()
            FastingScreenAction.Share -> openAnnouncement()
            FastingScreenAction.Close -> openKnowledgeScreen()
            FastingScreenAction.Reload -> openPricing()
        }
    }

    private fun showConfirmDialog() {
        // The positive button sends Refreshed before closing; the negative button only closes the
        // dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.counter_stop_message)
            .setTitle(R.string.counter_stop_title)
            .setPositiveButton(R.string.counter_stop_yes) { di, _ ->
                viewModel.onEvent(ScreenEvent.Refreshed)
                di.dismiss()
            }
            .setNegativeButton(R.string.counter_stop_no) { di, _ -> di.dismiss() }
            .show()
    }

    private fun openFastingConfig() {
        listener.openFastingConfig()
    }

    private fun updateTime(tick: TickState) = with(binding) {
        // Splits the total seconds. 3725 gives 3725/3600 = 1 hour, 125/60 = 2 minutes and 5
        // seconds, shown as 01:02:05; hours are not wrapped at 24.
        val hours = tick.seconds / 3600
        val minutes = tick.seconds % 3600 / 60
        val seconds = tick.seconds % 60
        tvTime.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        progress.max = tick.max
        progress.progress = tick.seconds
        // Past the goal the description is replaced by the overtime text, which stays until
        // renderState next rewrites the card.
        if (tick.seconds > tick.max) {
            binding.tvCounterDescription.setText(R.string.counter_overtime)
        }
    }

    private fun showEatingState(state: FastingState.Eating) {
        // The target is the phase start plus its length, so eating from 12:00 with 28800 seconds
        // ends at 20:00.
        val countedData =
            addSecondsToDate(state.cycle.eatingBeginDate, state.cycle.config.eatingSeconds)
        updateCounterCard(FastingPhase.Eating, countedData)
        updateFastingMode(FastingTipsAdapter.Phase.EATING)
    }

    private fun showFastingState(state: FastingState.Fasting) {
        val countedData =
            addSecondsToDate(state.cycle.fastingBeginDate, state.cycle.config.fastingSeconds)
        updateCounterCard(FastingPhase.Fasting, countedData)
        updateFastingMode(FastingTipsAdapter.Phase.FASTING)
    }

    private fun showIdleState(state: FastingState.Idle) {
        // With no cycle running, the card shows when a fast started now would end. Tips are not
        // switched here because the tips group is hidden for Idle.
        updateCounterCard(FastingPhase.Idle, addSecondsToDate(Date(), state.config.fastingSeconds))
    }

    private fun updateCounterCard(phase: FastingPhase, date: Date) = with(binding) {
        // A phase without an icon clears any icon left from the previous phase.
        phase.counterIcon?.also(ivIcon::setImageResource) ?: ivIcon.setImageDrawable(null)
        progress.setIndicatorColor(ContextCompat.getColor(requireContext(), phase.indicatorColor))
        tvCounterTitle.setText(phase.counterTitle)
        tvCounterDescription.text = formatCounterDescription(phase, date)
        btnControl.setBackgroundResource(phase.controlButtonBackground)
        btnControl.setText(phase.controlButtonText)
        btnControl.setTextColorRes(phase.controlButtonTextColor)
        // Exactly one of the config button and the goal text is shown; isInvisible keeps the
        // hidden one's space so the layout does not shift.
        btnFastingConfig.isInvisible = !phase.fastingConfigButtonActive
        tvFastingConfig.isInvisible = phase.fastingConfigButtonActive
    }

    private fun updateFastingMode(phase: FastingTipsAdapter.Phase) = with(binding) {
        tipsAdapter.setPhase(phase)
        // Any other phase value changes only the adapter, leaving the title and toggle as they
        // were.
        when (phase) {
            FastingTipsAdapter.Phase.EATING -> {
                tvTipsTitle.setText(R.string.counter_tips_eating)
                tbTips.isSelected = false
            }
            FastingTipsAdapter.Phase.FASTING -> {
                tvTipsTitle.setText(R.string.counter_tips_fasting)
                tbTips.isSelected = true
            }
            else -> Unit
        }
    }

    /**
     * Both strings take the same two values, fasting hours first and eating hours second.
     */
    private fun updateGoalHours(plan: LanneMex) = with(binding) {
        val hours = plan.rawFastingHours
        val meals = plan.rawEatingHours
        tvFastingConfig.text = getString(R.string.counter_goal, hours, meals)
        btnFastingConfig.text = getString(R.string.counter_config, hours, meals)
    }

    private fun addSecondsToDate(startDate: Date, secondsOffset: Int): Date {
        // Calendar.add carries over into minutes, hours and days, so 57600 seconds from 20:00
        // gives 12:00 the next day.
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.add(Calendar.SECOND, secondsOffset)
        return calendar.time
    }

    private fun onNotificationResult(resultCode: Int) {
        // The result code is passed on unchanged; the view model decides what it means.
        viewModel.onEvent(ScreenEvent.OnPaywallResult(resultCode))
    }

    private fun updatePermissionViews(permissionState: PermissionState) = with(binding) {
        // Each banner shows only while its own condition is unmet, so both can show at once.
        viewNotificationPermissions.root.isVisible = !permissionState.appNotificationsEnabled
        viewAutostartPermissions.root.isVisible = !permissionState.autostartRedirectSatisfied
    }

    private fun showFastingDetails(plan: LanneMex) {
        listener.showFastingDetails(plan)
    }

    private fun renderState(state: FastingState) {
        when (state) {
            is FastingState.Idle -> {
                showIdleState(state)
            }
            is FastingState.Fasting -> {
                showFastingState(state)
            }
            is FastingState.Eating -> {
                showEatingState(state)
            }
        }
        // Runs after the phase branch for every state, so the goal texts always follow the current
        // config.
        updateGoalHours(state.config)
        updateTipsVisibility(state)
    }

    private fun updateTipsVisibility(state: FastingState) {
        // Tips are hidden while idle and shown in both running phases.
        binding.groupTips.isGone = state is FastingState.Idle
    }

    private fun showTip(article: ValtaRiaCounterArticle) {
        listener.showArticle(article.endpoint)
    }

    private fun openKnowledgeScreen() {
        listener.openKnowledgeScreen()
    }

    private fun openNotificationSettings() {
        requireContext().openAppSettings()
    }

    private fun openAutostartSettings() {
        // Any failure in resolving or starting the autostart screen, such as no matching activity,
        // becomes a toast and a log entry instead of a crash.
        try {
            startActivity(autostartSettingsIntentResolver.resolve(requireContext()))
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.counter_autostart_error, Toast.LENGTH_SHORT).show()
            DebugLog.e(e, "Could not resolve autostart settings screen")
        }
    }

    private fun openAnnouncement() {
        // Started for a result under 855 so onActivityResult can hand the outcome to the view
        // model.
        startActivityForResult(
            AnnouncementContainerActivity.createIntent(
                requireContext(),
                ScreenConfig(
                    titleRes = R.string.counter_announcement_title,
                    subtitleRes = R.string.counter_announcement_text
                )
            ),
            855
        )
    }

    private fun openPricing() {
        // Uses request code 125, which onActivityResult does not forward.
        startActivityForResult(
            PricingActivity.createIntent(requireContext()),
            125
        )
    }
}
