/*
 * Hosts a breathing session by swapping fragments in one container, driven by the injected
 * presenter. onCreate attaches the presenter and hands it the BreathSequence from the intent. The
 * presenter then calls the view methods here, and each one places a fragment. The fragments report
 * back through the listener interfaces, and this activity forwards those calls to the presenter.
 * Pause, resume, back and destroy are forwarded too, so the presenter can control playback and
 * sound.
 */
package pl.lanvovio.dietandtraining.ui.mindfulness.breath

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import breath.BreathComplimentsFragment
import zentevia.ZenteViaFragment
import app.breathing.BreathingPresenter as BreathPresenter
import app.breathing.BreathingView as BreathView
import gallerio.GalleRioFragment
import breath2.BreathBlock
import breath2.BreathSequence
import breathvariant.BreathVariantFragment
import javax.inject.Inject
import app.mvp.MvpActivity
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.databinding.ActivityBreathBinding
import app.session.BreathPlayerFragment
import app.viewbinding.activityViewBinding

class BreathActivity : MvpActivity<BreathView>(), BreathView, ZenteViaFragment.Companion.BreathConfigurationListener, GalleRioFragment.Companion.GalleRioListener, BreathComplimentsFragment.Companion.BreathComplimentsListener, BreathPlayerFragment.Companion.BreathPlayerListener,
    BreathVariantFragment.Companion.BreathVariantListener {

    /**
     * Inflated lazily through BreathBindingInflater on first access, which happens at
     * setContentView(binding.root).
     */
    private val binding: ActivityBreathBinding by activityViewBinding(BreathBindingInflater)

    @Inject
    lateinit var presenter: BreathPresenter

    companion object {
        fun newIntent(context: Context, type: BreathSequence): Intent {
            val intent = Intent(context, BreathActivity::class.java)
            // The cast picks the Parcelable overload of putExtra. The key must match the one read
            // in onCreate.
            intent.putExtra("extra_type", type as Parcelable)
            return intent
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before attachPresenter because presenter is lateinit. If no component is
        // returned, injection is skipped and the next read of presenter throws.
        BaseApplication.getComponentOf(activityContext)?.inject(this)
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit)
        setContentView(binding.root)
        hideProgress()
        attachPresenter(presenter)
        // The !! throws if the activity was started without the extra that newIntent always sets.
        val type: BreathSequence = intent.extras?.getParcelable<BreathSequence>("extra_type")!!
        presenter.bindType(type)
    }

    override fun showVariant(type: BreathSequence, variant: BreathBlock) {
        // Enter animation 0 means the variant fragment appears without an enter animation. No pop
        // animations are set.
        val breathVariantFragment = BreathVariantFragment.newInstance(type, variant)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                0,
                R.anim.fragment_exit
            )
            .replace(R.id.fragment_container, breathVariantFragment)
            .addToBackStack(breathVariantFragment::class.java.simpleName)
            .commit()
    }

    override fun showVariantSelected(type: BreathSequence, variant: BreathBlock) {
        val breathPlayerFragment = BreathPlayerFragment.newInstance(type, variant)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fragment_enter,
                R.anim.fragment_exit
            )
            .replace(R.id.fragment_container, breathPlayerFragment)
            .addToBackStack(breathPlayerFragment::class.java.simpleName)
            .commit()
    }


    /**
     * Uses add without a back-stack entry, so this fragment stays as the base screen. The later
     * replace-and-addToBackStack transactions pop back to it.
     */
    override fun showType(type: BreathSequence) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, ZenteViaFragment.newInstance(type))
            .commit()
    }

    /**
     * Only changes the root layout's background to the given resource.
     */
    override fun showDuration(resId: Int) {
        binding.rootLayout.setBackgroundResource(resId)
    }

    /**
     * Sets all four animations, so popping this fragment off the back stack is animated too.
     */
    override fun showPlayButton(type: BreathSequence) {
        val galleRioFragment = GalleRioFragment.newInstance(type)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.instructions_enter,
                R.anim.instructions_exit,
                R.anim.instructions_pop_enter,
                R.anim.instructions_pop_exit,
            )
            .replace(R.id.fragment_container, galleRioFragment)
            .addToBackStack(galleRioFragment::class.java.simpleName)
            .commit()
    }

    override fun onSessionStarted() {
        presenter.onSessionStarted()
    }

    override fun onVariantSelected(variant: BreathBlock) {
        presenter.onVariantSelected(variant)
    }

    /**
     * A confirmed variant is passed to the presenter's onVariantChanged, unlike a selected
     * variant, which goes to onVariantSelected.
     */
    override fun onVariantConfirmed(variant: BreathBlock) {
        presenter.onVariantChanged(variant)
    }

    /**
     * Goes through onBackPressed so the presenter gets the visibility update and the back stack
     * pops as for a hardware back press.
     */
    override fun onGalleRioClosed() {
        onBackPressed()
    }

    override fun onInfoRequested(type: BreathSequence, variant: BreathBlock) {
        // The session is stopped before the player is replaced by the compliments screen.
        presenter.onSessionStopped()
        val breathComplimentsFragment = BreathComplimentsFragment.newInstance(type, variant)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fragment_enter,
                R.anim.fragment_exit
            )
            .replace(R.id.fragment_container, breathComplimentsFragment)
            .addToBackStack(breathComplimentsFragment::class.java.simpleName)
            .commit()
    }


    override fun onBreathComplete() {
        finish()
    }

    override fun onDismissed() {
        presenter.onPlayClicked()
    }

    /**
     * Calling overridePendingTransition after super.finish applies the close animations on every
     * finish path, including onBreathComplete.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
    }

    override fun onStopPressed() {
        presenter.toggleSound()
    }

    /**
     * Returns the presenter's sound state as the lock state. onStopPressed toggles that same
     * state.
     */
    override fun isLocked(): Boolean {
        return presenter.isSoundOn()
    }

    override fun onBackPressed() {
        // Checked before super.onBackPressed pops the stack, so the flag describes the fragment
        // being left.
        val isPlayerFragmentVisible = supportFragmentManager.findFragmentById(R.id.fragment_container) is BreathPlayerFragment
        presenter.onVisibilityChanged(isPlayerFragmentVisible)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy tears down the activity.
        presenter.releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Implements the function type expected by activityViewBinding, so the delegate can inflate
     * the binding.
     */
    private object BreathBindingInflater : Function1<LayoutInflater, ActivityBreathBinding> {
        override fun invoke(inflater: LayoutInflater): ActivityBreathBinding {
            return ActivityBreathBinding.inflate(inflater)
        }
    }
}
