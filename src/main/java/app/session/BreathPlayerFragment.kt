/*
 * Hosts a breathing-session player. The arguments carry a BreathSequence and a BreathBlock, which
 * onCreate hands to SessionPresenter; the presenter then drives the screen through the
 * BreathPlayerMvp methods implemented here. Lottie animations are loaded in parallel from raw
 * resources and returned to the presenter as one ordered list, and showCycles then configures the
 * BreathPlayerView and starts playback. Callbacks from the player are forwarded to the presenter
 * or to the host activity's BreathPlayerListener. Button taps go to the presenter, and lifecycle
 * callbacks pause it and ask it for a summary.
 */
package app.session

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import databinding.FragmentBreathPlayerBinding
import app.diet.graphql.ColorIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.extensions.dpToPx
import app.extensions.fadeIn
import app.extensions.fadeInAlpha
import app.extensions.fadeInCycleLabel
import app.extensions.fadeInDelayed
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.mvp.MvpFragment
import app.viewbinding.fragmentViewBinding
import io.reactivex.disposables.Disposable
import breath2.BreathBlock
import breath2.BreathFlowStep
import breath2.BreathFlowStepCycle
import breath2.BreathSequence
import breath2.BreathViewState
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import javax.inject.Inject
import mindfulness.domain.ResetMindfulnessUseCase
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.mindfulness.breath.player.BreathPlayerView
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import androidx.transition.TransitionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BreathPlayerFragment : MvpFragment<BreathPlayerMvp>(LayoutIds.fragment_breath_player), BreathPlayerMvp,
    BreathPlayerView.Companion.Listener {

    @Inject
    lateinit var presenter: SessionPresenter

    /**
     * The trailing lambda receives the binding, saves the animation's current frame to the
     * presenter, releases the player's timer and clears the keep-screen-on flag that onViewCreated
     * sets.
     */
    private val binding by fragmentViewBinding(FragmentBreathPlayerBinding::bind) {
        presenter.setProgress(it.animationView.frame)
        (it.animationView as BreathPlayerView).releaseTimer()
        it.root.keepScreenOn = false
    }

    private var subscription: Disposable? = null

    @Inject
    lateinit var audioCapturedNotify: ResetMindfulnessUseCase

    private lateinit var listener: BreathPlayerListener

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter and audioCapturedNotify are set
        // before onCreate calls into them.
        BaseApplication.getComponent(requireContext())
            ?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws here; newInstance writes both keys under these exact names.
        val type = arguments?.getParcelable<BreathSequence>("extra_type")!!
        val variant = arguments?.getParcelable<BreathBlock>("extra_variant")!!
        presenter.bindSession(type, variant)
        // The listener must be attached in onCreate because onViewCreated already queries isLocked
        // on it.
        attachListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.keepScreenOn = true
        // The presenter is attached before the click listeners are bound and before the sound
        // state is pushed to it.
        attachPresenter(presenter)
        bindClickListeners()
        presenter.onSoundToggled(listener.isLocked())
    }

    override fun onStartRequested() {
        listener.onDismissed()
    }

    override fun onStop() {
        // onPause is called both here and in onDestroy, so the presenter gets it at each stop and
        // again when the fragment is destroyed.
        presenter.onPause()
        super.onStop()
    }

    override fun onDestroyView() {
        // The summary is requested before the composition subscription is disposed and before the
        // view is torn down.
        presenter.showSummary()
        subscription?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onPause()
        super.onDestroy()
    }

    private fun attachListener() {
        // Any failure of the cast, including a null activity, is rethrown as a ClassCastException
        // naming the context.
        listener = try {
            activity as Companion.BreathPlayerListener
        } catch (e: Exception) {
            throw ClassCastException("$context must implement BreathPlayerListener")
        }
    }

    /**
     * Formats the remaining time as minutes and seconds with whole hours dropped. For example,
     * 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05". Likewise, 3725000 ms (1 h 2
     * min 5 s) gives 62 - 60 = 2 minutes, which is also "02:05".
     */
    private fun formatTime(timeInMillisLeft: Long): String =
        String.format(
            "%02d:%02d", *with(TimeUnit.MILLISECONDS) {
                arrayOf(
                    toMinutes(timeInMillisLeft) -
                            TimeUnit.HOURS.toMinutes(toHours(timeInMillisLeft)),
                    toSeconds(timeInMillisLeft) -
                            TimeUnit.MINUTES.toSeconds(toMinutes(timeInMillisLeft))
                )
            }
        )

    /**
     * Lottie loads the raw resource asynchronously; on success the composition is emitted once and
     * the emitter completed, which lets zip in loadResources take it.
     */
    private fun loadComposition(i: Int, emitter: ObservableEmitter<LottieComposition>) {
        LottieCompositionFactory.fromRawRes(context, i)
            .addListener { onCompositionLoaded(emitter, it) }
    }

    private fun onCompositionLoaded(
        emitter: ObservableEmitter<LottieComposition>,
        it: LottieComposition
    ) {
        emitter.onNext(it)
        emitter.onComplete()
    }

    override fun onCountdown(i: Int) {
        binding.btnSound.setImageResource(i)
    }

    private fun bindClickListeners() {
        with(binding) {
            btnPrimary.setOnClickListener { onPrimaryClicked(it) }
            btnExit.setOnClickListener { onExitClicked(it) }
            btnInfo.setOnClickListener { onInfoClicked(it) }
            btnSound.setOnClickListener { onSoundClicked(it) }
        }
    }

    private fun onPrimaryClicked(it: View) {
        presenter.onPlayPause()
    }

    private fun onExitClicked(it: View) {
        presenter.hideControls()
    }

    private fun onInfoClicked(it: View) {
        presenter.showControls()
    }

    private fun onSoundClicked(it: View) {
        listener.onStopPressed()
        presenter.onReset()
    }

    override fun showCycle(cycle: Int) {
        binding.tvCycle.text = getString(StringIds.breath_cycle, cycle)
    }

    override fun showProgress(current: Int, total: Int) {
        val progress = "$current / $total"
        // For "3 / 10", indexOf gives 2, so both spans cover "3 " only: the current count is drawn
        // at 30 dp in the chart02 colour while "/ 10" keeps the default style.
        val titleSpan = SpannableStringBuilder(progress).apply {
            setSpan(
                AbsoluteSizeSpan(30.dpToPx()), 0,
                progress.indexOf("/"), 0
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorIds.chart02)),
                0,
                progress.indexOf("/"),
                0
            )
        }
        binding.tvProgress.text = titleSpan
    }

    override fun showStep(@StringRes step: Int) {
        binding.tvStep.text = getString(step)
    }

    override fun showInfo(type: BreathSequence, variant: BreathBlock) {
        listener.onInfoRequested(type, variant)
    }

    override fun setCycleVisible(visible: Boolean) {
        if (visible) {
            binding.tvCycle.fadeInDelayed()
        } else {
            binding.tvCycle.makeVisible()
        }
        setStatsVisible(visible)
    }

    override fun fadeInStats() {
        binding.tvStep.fadeIn()
        binding.tvProgress.fadeIn()
    }

    override fun setStatsVisible(visible: Boolean) {
        if (visible) {
            binding.tvStep.fadeInAlpha()
            binding.tvProgress.fadeInAlpha()
        } else {
            binding.tvStep.makeVisible()
            binding.tvProgress.makeVisible()
        }
    }

    override fun hideControls() {
        with(binding) {
            TransitionManager.beginDelayedTransition(root as ViewGroup)
            btnExit.makeVisible()
            btnInfo.makeVisible()
            btnSound.makeVisible()
        }
    }

    override fun showControls() {
        with(binding) {
            TransitionManager.beginDelayedTransition(root as ViewGroup)
            btnExit.hide()
            btnInfo.hide()
            btnSound.makeInvisible()
        }
    }

    override fun showCycleLabel() {
        with(binding) {
            fadeInStats()
            tvCycle.fadeInCycleLabel()
        }
    }

    override fun startAnimation() {
        (binding.animationView as BreathPlayerView).resumeAnimation()
    }

    override fun stopAnimation() {
        (binding.animationView as BreathPlayerView).pauseAnimation()
    }

    override fun resetAnimation() {
        binding.animationView.clearAnimation()
    }

    /**
     * Builds one Observable per resource id and zips them, so the presenter receives a single list
     * only after every composition has loaded, in the same order as resources, delivered on the
     * main thread. With an empty list, zip completes without emitting, so onCompositionsLoaded is
     * not called. The Disposable is kept so onDestroyView can dispose it.
     */
    override fun loadResources(resources: List<Int>) {
        subscription = Observable.zip(
            createCompositionObservables(resources)
        )
        { toCompositionList(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { submitCompositions(it) }
    }

    private fun createCompositionObservables(resources: List<Int>): List<Observable<LottieComposition>> {
        val observables = mutableListOf<Observable<LottieComposition>>()
        // Observable.create defers each load until subscription, so no resource is read before zip
        // subscribes.
        resources.forEach { i ->
            val observable = Observable.create<LottieComposition> { e ->
                loadComposition(
                    i,
                    e
                )
            }
            observables.add(observable)
        }
        return observables
    }

    /**
     * zip hands the values over as Array<Any?>; every element comes from a LottieComposition
     * observable, so the cast holds.
     */
    private fun toCompositionList(it: Array<Any?>): List<LottieComposition> =
        it.map { composition ->
            composition as LottieComposition
        }

    private fun submitCompositions(it: List<LottieComposition>) {
        presenter.onCompositionsLoaded(it)
    }

    override fun showCycles(
        cycles: List<BreathFlowStepCycle>,
        viewState: BreathViewState
    ) {
        audioCapturedNotify.invoke(Unit)
        // The fragment passes itself to setupSession, so the player's progress after playStep
        // returns through the override callbacks below.
        with(binding.animationView as BreathPlayerView) {
            setupSession(cycles, this@BreathPlayerFragment, viewState)
            playStep()
        }
        listener.onSessionStarted()
    }

    /**
     * These player callbacks carry no logic of their own: each forwards to a presenter method or,
     * for onFinish, to the activity.
     */
    override fun onRepeat() {
        presenter.onStepFinished()
    }

    override fun onTick(timeLeft: Long) {
        // Each tick makes tvTime visible before writing the formatted time, so the label appears
        // from the first tick on.
        formatTime(timeLeft)
            .let {
                with(binding.tvTime) {
                    makeVisible()
                    text = it
                }
            }
    }

    override fun onFinish() {
        listener.onBreathComplete()
    }

    override fun onStepChanged(step: BreathFlowStep) {
        presenter.onStepChanged(step)
    }

    override fun onCycleFinished() {
        presenter.onStepAdvanced()
    }

    override fun onSessionFinished() {
        presenter.restoreSession()
    }

    companion object {

        interface BreathPlayerListener {
            fun onDismissed()
            fun onBreathComplete()
            fun onSessionStarted()
            fun onInfoRequested(type: BreathSequence, variant: BreathBlock)
            fun onStopPressed()
            fun isLocked(): Boolean
        }

        /**
         * The two keys must match the ones read in onCreate.
         */
        fun newInstance(
            type: BreathSequence,
            variant: BreathBlock
        ) = BreathPlayerFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable("extra_type", type)
                    putParcelable("extra_variant", variant)
                }
            }
    }
}
