/*
 * Holds the behaviour shared by the compliments screens. It injects and attaches the presenter,
 * reads the id and date arguments, asks the presenter to load the workout, and writes what the
 * presenter sends back through ComplimentsView into the shared binding. Subclasses supply the
 * binding, sound, background, confetti and transitions through abstract hooks, which this class
 * calls at fixed lifecycle points. Audio starts with a bundled raw sound and then switches to a
 * file at a local path. The player and the binding are both released and cleared in onDestroyView.
 */
package app.compliments

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import app.databinding.ConfettiBinding
import app.diet.graphql.PluralResources
import app.diet.graphql.ViewIds
import logging.DebugLog
import app.mvp.MvpFragment
import zalsarex.PhotoFragment
import com.bumptech.glide.Glide
import pl.lanvovio.dietandtraining.BaseApplication
import java.io.File
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Base fragment with the logic shared by the compliments screens.
 */

abstract class ComplimentsFragment : MvpFragment<ComplimentsView>(), ComplimentsView {

    companion object

    @Inject
    lateinit var complimentsPresenter: ComplimentsPresenter

    /**
     * Set by the subclass in onCreateView and nulled in onDestroyView, so the safe-call writers
     * below do nothing after the view is gone.
     */
    protected var binding: ConfettiBinding? = null

    /**
     * Stopped in onStop, replaced by restartAudio on completion, and released in onDestroyView.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated reads the lateinit presenter. If no component
        // is found, nothing is injected.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)

        setupTransitions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter(complimentsPresenter)

        // A missing id reads as -1 and becomes null, so a stored id of -1 is also treated as
        // absent.
        val id = arguments?.getInt("extra_id", -1)?.takeIf { it != -1 }
        val date = arguments?.getString("extra_date")

        // Runs after attachPresenter; the confetti and background hooks start right after it.
        complimentsPresenter.loadWorkout(id, date)
        startConfetti()
        loadBackground()
    }

    override fun showEmpty(ctaText: String) {
    }

    override fun playAudio(localPath: String, audioName: String) {
        // When the bundled sound finishes, playback moves to a new player for the file at
        // localPath. audioName is used only in the error log.
        val restartListener = MediaPlayer.OnCompletionListener { restartAudio(it, this, localPath, audioName) }

        mediaPlayer = MediaPlayer().apply {
            isLooping = false
            // The descriptor is closed right after setDataSource. prepare is synchronous here and
            // is not wrapped in try, so a failure propagates to the caller.
            requireContext().resources.openRawResourceFd(getAudioResId()).also {
                setDataSource(it.fileDescriptor, it.startOffset, it.length)
                it.close()
                prepare()
                start()
            }
            setOnCompletionListener(restartListener)
        }
    }

    private fun restartAudio(mediaPlayer: MediaPlayer, fragment: ComplimentsFragment, localPath: String,
                             audioName: String) {
        // The finished player is released first, and the new one is stored through the passed
        // fragment. It has no completion listener, so the local file plays once.
        mediaPlayer.release()
        fragment.mediaPlayer = MediaPlayer().apply {
            isLooping = false
            setDataSource(localPath)
            try {
                prepare()
                start()
            } catch (exception: Exception) {
                val message = "Failed to prepare or start audio, probably incorrect format. Local path: $localPath, audio name: $audioName."
                DebugLog.e(exception, message)
            }
        }
    }

    override fun showName(name: String) {
        binding?.ctaText?.text = name
    }

    override fun openDetails(id: Int?, date: String?) {

        // The subclass sets the return and exit transitions before the transaction exists.
        prepareTransition()

        // The subclass adds its shared elements, then PhotoFragment replaces the container's
        // content. The back-stack entry lets Back return to this screen.
        addSharedElements(parentFragmentManager.beginTransaction())
            .replace(ViewIds.lc_scroll_container, PhotoFragment.newInstance(id, date))
            .addToBackStack(null)
            .commit()
    }

    override fun showCount(count: Int) {
        // priceText shows the number, and bodyText shows the plural label the platform picks for
        // that count.
        binding?.priceText?.text = count.toString()
        binding?.bodyText?.text = resources
            .getQuantityText(PluralResources.count_label, count).toString()
    }

    override fun showTotal(total: Int) {
        binding?.subtitleText?.text = total.toString()
    }

    override fun onStop() {
        // Playback is stopped here; the player is released when the view is destroyed. The
        // presenter's log job is cancelled while the screen is stopped.
        mediaPlayer?.stop()
        complimentsPresenter.cancelLogJob()
        super.onStop()
    }

    override fun onDestroyView() {
        // The player is released before the reference is dropped; clearing the binding makes later
        // presenter callbacks no-ops.
        mediaPlayer?.release()
        mediaPlayer = null
        binding = null
        super.onDestroyView()
    }

    override fun loadImage(localPath: String) {
        // Locate file in local storage and load into ImageView.
        Glide.with(this)
            .load(File(localPath))
            .centerCrop()
            .into(binding?.shareIcon!!)
    }

    override fun showTime(total: Int) {
        // Formats seconds as m:ss with unpadded minutes; for example, 125 gives 2:05 and 0 gives
        // 0:00.
        val minutes = total / 60
        val seconds = total % 60
        binding?.benefitText?.text = "$minutes:${DecimalFormat("00").format(seconds)}"
    }

    abstract fun loadBackground()

    abstract fun getAudioResId(): Int

    abstract fun setupTransitions()

    abstract fun prepareTransition()

    abstract fun addSharedElements(transaction: FragmentTransaction): FragmentTransaction

    abstract fun startConfetti()

}
