/*
 * Pager screen for non-training live streams. It injects its fields before attaching and starts a
 * refresh status flow once its view exists. Sub-screen requests from the list pages become
 * navigation calls to live-stream details screens. The status flow is collected only while the
 * view lifecycle is resumed, and collection ends with that view lifecycle.
 */
package mindfulness

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.domain.ScheduleRefreshEvnoTixStatusUseCase
import livestream.LiveStream
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.navigation.LiveScreen

class LiveMindfulnessPagerFragment : MindfulnessPagerFragment() {

    companion object

    @Inject
    lateinit var scheduleRefreshEvnoTixStatusUseCase: ScheduleRefreshEvnoTixStatusUseCase

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scheduleEvnoTixRefreshIfNeeded()
    }

    override fun onAttach(context: Context) {
        // Fields are injected before the base onAttach runs, so they are already set when later
        // lifecycle callbacks use them.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onSubScreenRequested(subScreen: String, data: Any?) {
        lifecycleScope.launch {
            // Sub-screen names other than the two below fall through and do nothing.
            when (subScreen) {
                "subscreen_live_details" -> {
                    // A non-String data value becomes null through the safe cast and is passed on
                    // as such.
                    screenChangeUseCase.invoke(
                        LiveScreen.EvnoTixDetails(
                            LiveStream.LiveStreamType.NON_TRAINING,
                            data as? String
                        )
                    )
                }

                "subscreen_archived_live_details" -> {
                    screenChangeUseCase.invoke(
                        LiveScreen.LiveDetails(
                            LiveStream.Factory.create(
                                if (data is Int) {
                                    data
                                } else {
                                    (data as String).toInt()
                                },
                                LiveStream.LiveStreamType.NON_TRAINING,
                                true
                            )
                        )
                    )
                }
            }
        }
    }

    private fun scheduleEvnoTixRefreshIfNeeded() {
        // A new status flow is requested on each view creation, so a recreated view starts its own
        // collection.
        val status = scheduleRefreshEvnoTixStatusUseCase(LiveStream.LiveStreamType.NON_TRAINING)
        // The owner is read once, so the scope and the lifecycle used below belong to the same
        // view instance.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collected while resumed; emitted values are ignored
                status.collect { }
            }
        }
    }
}
