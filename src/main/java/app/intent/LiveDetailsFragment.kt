/*
 * Shows the details of one live stream that arrives as a Parcelable argument, and hands that
 * stream to LiveDetailsViewModel when the view is created. The view model answers through two
 * LiveData streams. The state stream is rendered by renderState, which picks the live, streaming
 * or upcoming binding and then fills in the shared detail fields. The event stream carries
 * one-shot ScreenIntent values, which open the calendar, a video preview, pricing or the player,
 * or pop this screen. Button clicks go back only as ScreenEvent values, so this class makes no
 * decisions about access or navigation on its own.
 */
package app.intent

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.CalendarContract
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.FragmentLiveDetailsBinding
import app.diet.graphql.AvatarResIds
import app.diet.graphql.DrawableIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.display.DateFormatter
import app.display.DurationFormatter
import app.domain.ScheduleRefreshEvnoTixStatusUseCase
import app.extensions.hide
import app.extensions.loadImage
import app.extensions.makeVisible
import app.extensions.showToastRes
import app.html.HtmlTextFormatter
import livestream.LiveStream
import livestream.LiveStream.ArchiveStatus
import livestream.LiveStream.LiveStreamStatus
import livestream.LiveStream.LiveStreamType
import events.EventObserver
import app.navigation2.ScreenChangeUseCase
import forwarding.ForwardingRequest
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.navigation.LiveScreen
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.preview.VideoPreviewActivity
import pricing2.PricingType

class LiveDetailsFragment : BaseFragment(LayoutIds.LIVE_DETAILS) {
    private val binding by fragmentViewBinding(FragmentLiveDetailsBinding::bind)
    private val viewModel: LiveDetailsViewModel by viewModels { viewModelFactory }
    /**
     * Read lazily from the arguments set by newInstance. requireArguments throws if the fragment
     * has no arguments, and the !! throws if the key is missing, so the fragment must be created
     * through newInstance.
     */
    val liveStream: LiveStream by lazy { requireArguments().getParcelable(ARG_DATA)!! }

    @Inject lateinit var screenChangeUseCase: ScreenChangeUseCase
    @Inject lateinit var scheduleRefreshEvnoTixStatusUseCase: ScheduleRefreshEvnoTixStatusUseCase

    companion object {
        private const val ARG_DATA = "arg_data"
        /**
         * Compared in onActivityResult to pick out the result of the pricing screen started by
         * openPricing.
         */
        private const val REQUEST_CODE_PRICING = 125

        fun newInstance(liveStream: LiveStream) = LiveDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_DATA, liveStream)
            }
        }
    }

    /**
     * Each value selects one branch in applyActionButton. UPCOMING is the only one that hides
     * btnAction.
     */
    enum class ActionButtonType {
        UNLOCK,
        UPCOMING,
        JOIN_TRAINING,
        JOIN_NON_TRAINING,
        PLAY_TRAINING,
        PLAY_NON_TRAINING
    }

    override fun onAttach(context: Context) {
        // Fills the @Inject fields before any lifecycle method that uses them runs.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before OnInitWithData is sent, so the first state the view model
        // produces for this data reaches renderState.
        observeViewModel()
        setupClickListeners()
        setupToolbar()
        scheduleEvnoTixRefreshIfNeeded()
        viewModel.onEvent(ScreenEvent.OnInitWithData(liveStream))
    }

    /**
     * Runs the returned trigger only for streams whose isLive is false. Collecting inside
     * repeatOnLifecycle(RESUMED) starts the flow each time the view resumes and cancels it when
     * the view pauses. The view's lifecycleOwner is captured once, so the job ends with this view
     * instance. The empty collect body throws away the emitted values and only keeps the flow
     * running.
     */
    private fun scheduleEvnoTixRefreshIfNeeded() {
        if (liveStream.isLive) return

        val trigger = scheduleRefreshEvnoTixStatusUseCase(liveStream.type)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                trigger.collect {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is ignored here after the super call.
        when (requestCode) {
            REQUEST_CODE_PRICING -> sendPricingResult(resultCode)
        }
    }

    private fun sendPricingResult(resultCode: Int) {
        viewModel.onEvent(ScreenEvent.OnPricingResult(resultCode))
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.events.observe(viewLifecycleOwner, EventObserver<ScreenIntent> { handleEvent(it) })
    }

    /**
     * The layout stays hidden while isLoading is true. When stream is null, only the visibility
     * changes. Branch order matters: a stream with isLive true takes bindLiveState even if its
     * status is STREAMING. Only the rest are split into STREAMING and upcoming.
     */
    private fun renderState(state: PlayerState2) {
        setLayoutVisible(visible = !state.isLoading)
        state.stream?.let {
            when {
                it.isLive -> bindLiveState(it)
                it.status == LiveStreamStatus.STREAMING -> bindStreamingState(it)
                else -> bindUpcomingState(it)
            }

            // Runs after the state-specific binding, so the shared text, image and dates are set
            // on every render with a stream.
            bindStreamDetails(it)
        }
    }

    private fun setLayoutVisible(visible: Boolean) {
        with(binding.contentLayout) {
            if (visible) makeVisible() else hide()
        }
    }

    private fun bindStreamingState(liveStream: LiveStream) {
        with(binding) {
            // The category label shows only for NON_TRAINING streams whose category name is
            // neither null nor empty.
            val shouldSetVisible =
                liveStream.type == LiveStreamType.NON_TRAINING && !liveStream.category?.name.isNullOrEmpty()
            setCategoryLabelVisible(shouldSetVisible)
            showStatus(StringIds.STATUS_STREAMING, AvatarResIds.COLOR_STATUS_LIVE, DrawableIds.STATUS_BACKGROUND_LIVE)
            setDateVisibility(upcoming = false, archived = false)
            // A stream that is currently streaming has no calendar or preview button. With access,
            // the action is a join button chosen by type, and without access it is the unlock
            // button.
            updateActionButtons(
                addToCalendar = false,
                actionButtonType = if (liveStream.hasAccess) {
                    if (liveStream.type == LiveStreamType.TRAINING) {
                        ActionButtonType.JOIN_TRAINING
                    } else {
                        ActionButtonType.JOIN_NON_TRAINING
                    }
                } else {
                    ActionButtonType.UNLOCK
                },
                showPreview = false,
            )
            setWorkoutDescriptionVisible(liveStream.type)
        }
    }

    private fun bindUpcomingState(liveStream: LiveStream) {
        with(binding) {
            val shouldSetVisible =
                liveStream.type == LiveStreamType.NON_TRAINING && !liveStream.category?.name.isNullOrEmpty()
            setCategoryLabelVisible(shouldSetVisible)
            showStatus(StringIds.STATUS_UPCOMING, AvatarResIds.COLOR_STATUS_LIVE, DrawableIds.STATUS_BACKGROUND_LIVE)
            setDateVisibility(upcoming = true, archived = false)
            // Upcoming streams always offer the calendar button. Even a user with access gets no
            // action button here, only the join description that UPCOMING shows.
            updateActionButtons(
                addToCalendar = true,
                actionButtonType = if (liveStream.hasAccess) {
                    ActionButtonType.UPCOMING
                } else {
                    ActionButtonType.UNLOCK
                },
                showPreview = false
            )
            setWorkoutDescriptionVisible(liveStream.type)
        }
    }

    private fun bindLiveState(liveStream: LiveStream) {
        with(binding) {
            val shouldSetVisible =
                liveStream.type == LiveStreamType.NON_TRAINING && !liveStream.category?.name.isNullOrEmpty()
            setCategoryLabelVisible(shouldSetVisible)
            // Only PAST_LIVE and ON_DEMAND produce a status text. A null archive or any other
            // status hides the status label through applyStatusText.
            val stringId = when (liveStream.archive?.status) {
                ArchiveStatus.PAST_LIVE -> StringIds.ARCHIVE_PAST_LIVE
                ArchiveStatus.ON_DEMAND -> StringIds.ARCHIVE_ON_DEMAND
                else -> null
            }
            applyStatusText(stringId, liveStream.archive?.color)
            setDateVisibility(upcoming = false, archived = true)
            // The preview button is offered only for TRAINING streams, whatever the access. Play
            // buttons need hasAccess, as in the streaming case.
            updateActionButtons(
                addToCalendar = false,
                actionButtonType = if (liveStream.hasAccess) {
                    if (liveStream.type == LiveStreamType.TRAINING) {
                        ActionButtonType.PLAY_TRAINING
                    } else {
                        ActionButtonType.PLAY_NON_TRAINING
                    }
                } else {
                    ActionButtonType.UNLOCK
                },
                showPreview = liveStream.type == LiveStreamType.TRAINING
            )
            setWorkoutDescriptionVisible(liveStream.type)
        }
    }

    /**
     * Uses INVISIBLE rather than hide(), so the label keeps its place in the layout while it is
     * not shown.
     */
    private fun setCategoryLabelVisible(visible: Boolean) = apply {
        binding.tvLiveNonTrainingCategoryLabel.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun setWorkoutDescriptionVisible(liveStreamType: LiveStreamType) = apply {
        with(binding) {
            // The when covers both LiveStreamType values, so every render sets the workout group
            // to a definite visibility.
            when (liveStreamType) {
                LiveStreamType.TRAINING -> groupWorkoutDescription.makeVisible()
                LiveStreamType.NON_TRAINING -> groupWorkoutDescription.hide()
            }
        }
    }

    private fun setDateVisibility(upcoming: Boolean, archived: Boolean) {
        with(binding) {
            if (upcoming) tvLiveUpcomingDate.makeVisible() else tvLiveUpcomingDate.hide()
            if (archived) tvLiveArchivedDate.makeVisible() else tvLiveArchivedDate.hide()
        }
    }

    private fun updateActionButtons(
        addToCalendar: Boolean,
        actionButtonType: ActionButtonType,
        showPreview: Boolean,
    ) {
        applyActionButton(actionButtonType)
        if (addToCalendar) binding.btnAddToCalendar.makeVisible() else binding.btnAddToCalendar.hide()
        if (showPreview) binding.btnWatchPreview.makeVisible() else binding.btnWatchPreview.hide()
    }

    /**
     * UNLOCK also shows the unlock description. Every other shown-button case hides both
     * descriptions and only changes the icon and text. Because each branch sets every view it
     * touches, the result does not depend on the previous render.
     */
    private fun applyActionButton(actionButtonType: ActionButtonType) = with(binding) {
        when (actionButtonType) {
            ActionButtonType.UNLOCK -> {
                btnAction.makeVisible()
                tvUnlockAccessDescription.makeVisible()
                llJoinDescription.hide()
                btnAction.setIconResource(DrawableIds.ICON_LOCK)
                btnAction.setText(StringIds.UNLOCK_ACCESS)
            }
            ActionButtonType.UPCOMING -> {
                btnAction.hide()
                tvUnlockAccessDescription.hide()
                llJoinDescription.makeVisible()
            }
            ActionButtonType.JOIN_TRAINING -> {
                btnAction.makeVisible()
                tvUnlockAccessDescription.hide()
                llJoinDescription.hide()
                btnAction.setIconResource(DrawableIds.ICON_PLAY)
                btnAction.setText(StringIds.JOIN_TRAINING)
            }
            ActionButtonType.JOIN_NON_TRAINING -> {
                btnAction.makeVisible()
                tvUnlockAccessDescription.hide()
                llJoinDescription.hide()
                btnAction.setIconResource(DrawableIds.ICON_PLAY)
                btnAction.setText(StringIds.JOIN_NON_TRAINING)
            }
            ActionButtonType.PLAY_TRAINING -> {
                btnAction.makeVisible()
                tvUnlockAccessDescription.hide()
                llJoinDescription.hide()
                btnAction.setIconResource(DrawableIds.ICON_PLAY)
                btnAction.setText(StringIds.PLAY_TRAINING)
            }
            ActionButtonType.PLAY_NON_TRAINING -> {
                btnAction.makeVisible()
                tvUnlockAccessDescription.hide()
                llJoinDescription.hide()
                btnAction.setIconResource(DrawableIds.ICON_PLAY)
                btnAction.setText(StringIds.PLAY_NON_TRAINING)
            }
        }
    }

    /**
     * Takes resource ids and resolves them against the current context. The live, streaming and
     * upcoming paths all pass the same live colour and background.
     */
    private fun showStatus(stringRes: Int, textColor: Int, drawableRes: Int) {
        binding.tvLiveStatus.apply {
            text = getString(stringRes)
            setTextColor(ContextCompat.getColor(requireContext(), textColor))
            background = ContextCompat.getDrawable(requireContext(), drawableRes)
        }
    }

    /**
     * statusColor is a colour string parsed by Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse. A null colour keeps the current text
     * colour. A null string id hides the whole label.
     */
    private fun applyStatusText(statusStringId: Int?, statusColor: String?) = with(binding.tvLiveStatus) {
        if (statusStringId != null) {
            setText(statusStringId)
            statusColor?.let { setTextColor(Color.parseColor(it)) }
            background = ContextCompat.getDrawable(requireContext(), DrawableIds.STATUS_BACKGROUND_ARCHIVED)
        } else {
            hide()
        }
    }

    private fun bindStreamDetails(details: LiveStream) = with(binding) {
        // The toolbar title comes from two checks. isLive with TRAINING gives
        // STATUS_TRAINING_LIVE. isLive with NON_TRAINING gives STATUS_LIVE. Anything with isLive
        // false gives STATUS_ARCHIVED.
        val finalLabel = if ((details.isLive) && (details.type == LiveStreamType.TRAINING)) {
            getString(StringIds.STATUS_TRAINING_LIVE)
        } else {
            if ((details.isLive)) {
                getString(StringIds.STATUS_LIVE)
            } else {
                getString(StringIds.STATUS_ARCHIVED)
            }
        }
        toolbar.toolbarTitle.setText(finalLabel)
        tvLiveTitle.text = details.title
        ivLive.loadImage(details.imageUrl)
        tvLiveDescription.text = HtmlTextFormatter.fromHtml(
            html = details.description
        )
        val date = details.date
        // Without a date, only the duration is written, and the upcoming date text is left as it
        // was. A missing archive counts as a duration of 0 seconds.
        if (date == null) {
            tvLiveArchivedDate.setText(
                DurationFormatter.formatDuration(
                    context = requireContext(),
                    durationInSeconds = details.archive?.duration ?: 0
                )
            )
        } else {
            tvLiveUpcomingDate.setText(
                DateFormatter.formatDate(
                    context = requireContext(),
                    date = date
                )
            )

            // The span covers all three characters of " • ", so the whole separator, with its
            // spaces, takes the separator colour.
            val separatorSpan = SpannableString(" ${"\u2022"} ").apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            AvatarResIds.COLOR_SEPARATOR
                        )
                    ),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // TextUtils.concat keeps the span, so the archived line reads as "formatted date •
            // formatted duration", with only the bullet recoloured. Which of the two date views is
            // visible was already decided by setDateVisibility.
            tvLiveArchivedDate.text = TextUtils.concat(
                DateFormatter.formatDate(
                    context = requireContext(),
                    date = date
                ),
                separatorSpan,
                DurationFormatter.formatDuration(
                    context = requireContext(),
                    durationInSeconds = details.archive?.duration ?: 0
                )
            )
        }

        when (details.type) {
            LiveStreamType.TRAINING -> {
                // A null list and a list of only blank names both end up as NO_EXERCISES. For
                // example, names "Squat", " " and "Lunge" give "Squat, Lunge".
                val exercises = details.exercises?.filter { it.name.isNotBlank() }.orEmpty()
                val exercisesString = if (exercises.isNotEmpty()) {
                    exercises.joinToString(separator = ", ") { it.name }
                } else {
                    getString(StringIds.NO_EXERCISES)
                }

                tvLiveExercises.text = exercisesString
            }

            LiveStreamType.NON_TRAINING -> {
                // The text can be null here, which bindNonTraining paths cover by keeping the
                // label invisible through setCategoryLabelVisible.
                tvLiveNonTrainingCategoryLabel.text = details.category?.name
            }
        }
    }

    /**
     * Each button only reports a ScreenEvent. The view model answers through handleEvent. For
     * example, the calendar button sends OnStopped and later gets back a ShowCalendarIntent.
     */
    private fun setupClickListeners() {
        binding.btnAddToCalendar.setOnClickListener {
            viewModel.onEvent(ScreenEvent.OnStopped)
        }
        binding.btnAction.setOnClickListener {
            viewModel.onEvent(ScreenEvent.OnStarted)
        }
        binding.btnWatchPreview.setOnClickListener {
            viewModel.onEvent(ScreenEvent.OnRetry)
        }
        binding.toolbar.toolbarIcon.setOnClickListener {
            viewModel.onEvent(ScreenEvent.OnBackPressed)
        }
    }

    private fun setupToolbar() = with(binding) {
        toolbar.setShowIcon(true)
        toolbar.toolbarIcon.makeVisible()
    }

    /**
     * Maps each ScreenIntent delivered through EventObserver to a single navigation or system
     * action.
     */
    private fun handleEvent(event: ScreenIntent) {
        when (event) {
            is ScreenIntent.ShowCalendarIntent -> addToCalendar(event.streamTitle, event.timeInMillis)
            is ScreenIntent.ShowPreviewScreen -> openVideoPreview(event.url)
            is ScreenIntent.CloseScreen -> showMessageAndClose(event.withMessageRes)
            is ScreenIntent.ShowPlayerScreen -> showPlayer(event.liveStream)
            is ScreenIntent.DismissIntent -> openPricing()
        }
    }

    /**
     * The result comes back through onActivityResult with REQUEST_CODE_PRICING and is forwarded as
     * OnPricingResult.
     */
    private fun openPricing() = apply {
        val requestCode = REQUEST_CODE_PRICING
        val intent = PricingActivity.createIntentForRequest(
            requireContext(),
            ForwardingRequest.PricingTypeRequest(PricingType.LIVE)
        )

        startActivityForResult(intent, requestCode)
    }

    /**
     * Opens the system calendar insert screen with a timed, not all-day, event. streamDate is in
     * epoch milliseconds, so adding 3600000 ends the event one hour after it starts. startActivity
     * throws ActivityNotFoundException if no app handles ACTION_INSERT for events.
     */
    private fun addToCalendar(streamTitle: String, streamDate: Long) {
        val calendarIntent = Intent(Intent.ACTION_INSERT)
        calendarIntent.data = CalendarContract.Events.CONTENT_URI
        calendarIntent.run {
            putExtra(CalendarContract.Events.TITLE, getString(StringIds.CALENDAR_EVENT_TITLE, streamTitle))
            putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, streamDate)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, streamDate + 3600000)
        }
        startActivity(calendarIntent)
    }

    private fun openVideoPreview(url: String) {
        // The intent is built with the binding root's context and started with the fragment's
        // context.
        requireContext().startActivity(VideoPreviewActivity.FACTORY.createIntent(binding.root.context, url, false))
    }

    /**
     * A null message id skips the toast but still pops the back stack. Without an attached
     * activity, nothing is popped.
     */
    private fun showMessageAndClose(withMessageRes: Int?) {
        withMessageRes?.let { requireContext().showToastRes(it) }
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun showPlayer(liveStream: LiveStream) {
        // Uses the fragment's lifecycleScope, not the view's, so the screen change is cancelled
        // only when the fragment itself is destroyed.
        lifecycleScope.launch {
            val screen = LiveScreen.StreamPlayer(liveStream)
            screenChangeUseCase(screen)
        }
    }
}
