/*
 * Custom layout with a sync switch and button that, in its advanced style, also shows weekly
 * charts and goal rings for steps and hearts. Styled attributes read at inflation pick the style
 * and ring colours. The simple style hides the charts, and the advanced one builds the ring
 * settings. Callers drive it through setData. When it is enabled in the advanced style, it loads
 * fit data on an IO thread and binds both rings on the main thread; otherwise it swaps in a
 * placeholder. Clicks go to the listener, and detaching cancels any pending load.
 */
package pl.lanvovio.dietandtraining.ui

import adapter.FitChartAdapter
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.App
import com.google.android.material.progressindicator.CircularProgressIndicator
import databinding.ViewProfileSyncBinding
import app.extensions.hide as gone
import app.extensions.makeVisible as show
import fit.PelriRioData
import fit.FitData
import fit.FitDay
import fit.FitGoals
import fit.GoalRing
import fit.SyncViewStyle
import androidx.transition.TransitionManager
import interactor.FitInteractor
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import io.reactivex.rxkotlin.addTo

class SyncView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    companion object {
        /**
         * One callback shared by both the sync switch and the sync button.
         */
        interface Listener {
            fun onAction()
        }
    }

    var listener: Listener? = null

    @Inject
    lateinit var interactor: FitInteractor

    /**
     * This runs before the attribute block below, so interactor is injected before any load can
     * start.
     */
    init {
        App.component.inject(this)
    }

    private val disposables = CompositeDisposable()
    /**
     * Inflates view_profile_sync into this layout on first access and attaches it as children.
     */
    private val binding: ViewProfileSyncBinding by lazy {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        DataBindingUtil.inflate(inflater, R.layout.view_profile_sync, this, true)
    }

    /**
     * Assigned only in the attribute block, and setData reads it.
     */
    private lateinit var style: SyncViewStyle
    /**
     * Built only for the advanced style; bindProgress dereferences it with !!.
     */
    private var stepGoals: FitGoals? = null

    init {
        attrs?.also {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.SyncView, 0, 0)
            // Colours are read by styleable index, with -1 when an attribute is absent.
            val stepsPrimaryGoalColor =
                typedArray.getColor(2, -1)
            val stepsSecondaryGoalColor =
                typedArray.getColor(3, -1)
            val heartsPrimaryGoalColor =
                typedArray.getColor(0, -1)
            val heartsSecondaryPromGoalColor =
                typedArray.getColor(1, -1)
            val defaultStyle =
                SyncViewStyle.SIMPLE
            val style =
                typedArray.getInt(4, -1)
            // A non-negative value indexes SyncViewStyle by ordinal, so 1 picks the second
            // constant. A missing attribute gives -1 and falls back to SIMPLE.
            this.style = if (style >= 0)
                SyncViewStyle.values()[style] else defaultStyle

            // Forces the lazy inflation before the style branch hides or shows its views.
            binding

            when (this.style) {
                SyncViewStyle.SIMPLE -> {
                    hideFitData()
                }

                SyncViewStyle.ADVANCED -> {
                    // The steps ring takes attribute indexes 2 and 3, and the hearts ring takes 0
                    // and 1.
                    stepGoals =
                        FitGoals(
                            GoalRing(
                                primaryColor = stepsPrimaryGoalColor,
                                secondaryColor = stepsSecondaryGoalColor,
                                progressRes = R.string.sync_steps_progress,
                                goalRes = R.string.sync_steps_goal
                            ),
                            GoalRing(
                                primaryColor = heartsPrimaryGoalColor,
                                secondaryColor = heartsSecondaryPromGoalColor,
                                progressRes = R.string.sync_hearts_progress,
                                goalRes = R.string.sync_hearts_goal
                            )
                        )

                    showFitData()
                }
            }

            binding.btnSync.setOnClickListener {
                listener?.onAction()
            }

            binding.swSync.setOnClickListener {
                listener?.onAction()
            }
            // Recycled only after every attribute has been read.
            typedArray.recycle()
        }
    }

    private fun bindGoalRing(
        progress: CircularProgressIndicator,
        progressValue: TextView,
        goalValue: TextView,
        fitData: RecyclerView,
        goalLine: View,
        goalValueParam: Int,
        items: List<FitDay>,
        goalRing: GoalRing
    ) {
        val primaryColor =
            goalRing.primaryColor

        // Today's value comes from the item flagged current; with no such item the ring shows 0.
        val currentProgress: Int =
            items.find { it.isCurrent }?.value ?: 0
        val average = goalValueParam
        // The chart always leaves 25% headroom above the goal.
        val graphYMax = (average * 1.25f).toInt()
        // The chart scale is the larger of the headroom and the highest day. A goal of 8000 gives
        // 10000, a best day of 12000 raises it to 12000, and no items keeps 10000.
        val graphMax = items.maxOfOrNull { it.value }
            ?.let { maxOf(graphYMax, it) } ?: graphYMax

        progress.setIndicatorColor(primaryColor)
        // The ring's maximum is the goal itself, not the chart scale.
        progress.max = average
        progress.progress = currentProgress

        progressValue.text =
            context.getString(
                goalRing.progressRes,
                currentProgress
            )
        goalValue.text =
            context.getString(
                goalRing.goalRes,
                average
            )

        // Seven columns lay the days out in a vertical grid.
        fitData.layoutManager =
            GridLayoutManager(
                fitData.context,
                7,
                GridLayoutManager.VERTICAL,
                false
            )
        // The adapter receives the ring, the days and graphMax.
        fitData.adapter =
            FitChartAdapter(
                PelriRioData(
                    goalRing,
                    items
                ),
                graphMax
            )

        // Tints the goal line's background with the ring colour; a line without a background is
        // left untouched.
        goalLine.background?.setColorFilter(
            primaryColor,
            PorterDuff.Mode.SRC_ATOP
        )

        // The goal line only moves when some day exceeds the headroom. For a goal of 8000 and a
        // highest day of 16000, verticalBias becomes 1 - 8000/16000 = 0.5.
        if (graphMax > graphYMax) {
            val layoutParams =
                (goalLine.layoutParams as LayoutParams).also {
                    it.verticalBias = 1f - average / graphMax.toFloat()
                }
            goalLine.layoutParams = layoutParams
        }
    }

    /**
     * Binds steps and then hearts from one result, then reveals the chart area.
     */
    private fun bindProgress(progress: FitData) {
        bindGoalRing(
            progress = binding.piSteps,
            progressValue = binding.tvStepsProgress,
            goalValue = binding.tvStepsGoal,
            fitData = binding.rvSteps,
            goalLine = binding.viewStepsGoalIndicator,
            goalValueParam = progress.stepsGoal,
            items = progress.steps,
            goalRing = stepGoals!!.steps
        )

        bindGoalRing(
            progress = binding.piHearts,
            progressValue = binding.tvHeartsProgress,
            goalValue = binding.tvHeartsGoal,
            fitData = binding.rvHearts,
            goalLine = binding.viewHeartsGoalIndicator,
            goalValueParam = progress.heartsGoal,
            items = progress.hearts,
            goalRing = stepGoals!!.hearts
        )

        showFitData()
    }

    /**
     * Each visibility helper starts a delayed transition on clFitData, so the change animates.
     */
    private fun hidePlaceholder() = with(binding) {
        TransitionManager.beginDelayedTransition(clFitData)
        clFitPlaceholder.gone()
    }

    private fun hideFitData() = with(binding) {
        TransitionManager.beginDelayedTransition(clFitData)
        clFitData.gone()
    }

    private fun showPlaceholder() = with(binding) {
        TransitionManager.beginDelayedTransition(clFitData)
        clFitPlaceholder.show()
    }

    private fun showFitData() = with(binding) {
        TransitionManager.beginDelayedTransition(clFitData)
        clFitData.show()
    }

    private fun getFitData() {
        val now = LocalDate.now()
        val lastWeek = now.minusWeeks(1)

        // Covers one week back through today. Results are bound on the scheduler passed to observeOn, and
        // the subscription is collected so detaching can dispose it.
        interactor.getFitData(lastWeek, now)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success the data is bound before the placeholder hides. On failure the
                    // charts hide and the error is logged, and the placeholder keeps its current
                    // visibility.
                    bindProgress(it)
                    hidePlaceholder()
                },
                {
                    hideFitData()
                    Timber.e(it)
                }
            )
            .also {
                it.addTo(disposables)
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes pending loads but leaves the container usable, so a later setData can
        // subscribe again.
        disposables.clear()
    }

    /**
     * Always updates the switch, but only the advanced style does more. It loads data when enabled
     * and swaps the charts for the placeholder when not. The simple style leaves the charts
     * hidden.
     */
    fun setData(enabled: Boolean) {
        binding.swSync.isChecked = enabled

        when (style) {
            SyncViewStyle.ADVANCED -> {
                if (enabled) {
                    getFitData()
                } else {
                    hideFitData()
                    showPlaceholder()
                }
            }
        }
    }
}
