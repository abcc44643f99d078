/*
 * Hosts one announcement screen. createIntent packs an announcement and optional Parcelable inputs
 * into extras, and onCreate reads them back, styles the window and toolbar from the announcement,
 * and places a matching fragment in the container. Hosted fragments report back through the
 * navigator and button-listener callbacks, which end the activity with a result. Back presses,
 * including taps on the toolbar icon, go to the hosted fragment first.
 */
package pl.lanvovio.dietandtraining.ui.announcement.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import announcement.AnnouncementBase
import announcement.AnnouncementBaseFragment
import announcement.AnnouncementButtonListener
import announcement.AnnouncementFragment
import announcement.AnnouncementNavigator
import announcement.ContentAnnouncement
import announcement.FragmentAnnouncement
import announcement.FragmentFactory
import state.Toggleable
import databinding.ActivityAnnouncementBinding
import app.extensions.makeVisible
import app.mvp.MvpActivity
import app.mvp.MvpView
import pl.lanvovio.dietandtraining.BaseApplication
import app.diet.graphql.AvatarResIds
import app.diet.graphql.ViewIds
import app.viewbinding.activityViewBinding

abstract class AnnouncementContainerActivity :
    MvpActivity<MvpView>(),
    AnnouncementNavigator,
    AnnouncementButtonListener {

    companion object {
        /**
         * The two extra keys must match the ones onCreate and onAnnouncementDismissed read. The
         * vararg is stored as a Parcelable array, so calling with no inputs stores an empty array.
         */
        fun createIntent(context: Context, action: AnnouncementBase, vararg input: Parcelable): Intent {
            return Intent(context, AnnouncementActivity::class.java)
                .apply {
                    putExtra(
                        "extra-announcement-action",
                        action
                    )
                    putExtra("extra-input", input)
                }
        }
    }

    protected val binding: ActivityAnnouncementBinding by activityViewBinding<ActivityAnnouncementBinding>(
        ActivityAnnouncementBinding::inflate
    )

    private fun setupToolbar(announcement: AnnouncementBase) {
        with(binding.toolbar) {
            showIcon = true
            toolbarIcon.makeVisible()
            toolbarIcon.setOnClickListener { onBackPressed() }
            // Screens that cannot be closed lose the toolbar background, and their back icon gets
            // the icon-tint color multiplied over it.
            if (!announcement.isCloseable()) {
                binding.toolbar.toolbarBackground.background = null
                binding.toolbar.toolbarIcon.setColorFilter(ContextCompat.getColor(getActivityContext(), AvatarResIds.iconTint), PorterDuff.Mode.MULTIPLY)
            }
            val titleRes = announcement.getBadgeRes()
            if (titleRes != null) {
                this.toolbarTitle.text = getString(titleRes)
            }
        }
    }

    fun onCloseRequested(): Boolean {
        setResult(Activity.RESULT_CANCELED)
        finish()
        return true
    }

    override fun onButtonClicked() {
        // Result code 2 returns the launching intent itself, so the caller gets back both the
        // announcement and the input extras.
        setResult(2, intent)
        finish()
    }

    override fun onAnnouncementDismissed() {
        val announcement = intent.getParcelableExtra<AnnouncementBase>("extra-announcement-action")
        // A fresh intent carries only the announcement, without the input extras.
        val newIntent = Intent()
        newIntent.putExtra("extra-announcement-action", announcement)
        setResult(Activity.RESULT_OK, newIntent)
        finish()
    }

    /**
     * Every fragment placed in the container must implement Toggleable (isOn consumes the back
     * press), or the cast fails.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)
        // The hosted fragment gets the first chance to consume the back press
        if (!(fragment as Toggleable).isOn()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.getComponentOf(getActivityContext())?.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The announcement extra is required, because without it the !! throws and the screen
        // never opens. The input extra may be absent and is then treated as an empty array below.
        val announcement =
            intent.getParcelableExtra<AnnouncementBase>("extra-announcement-action")!!
        val extraInput = intent.getParcelableArrayExtra("extra-input")

        // The announcement's style is applied with force set to true, so its attributes override
        // those already in the theme.
        theme.applyStyle(announcement.getPlaceholderRes(), true)
        enableFullscreenWithSystemBars()

        setProgressVisible(announcement.isSwipeable())
        binding.root.setBackgroundResource(announcement.getBackgroundRes())
        setupToolbar(announcement)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment already in the container.
        if (savedInstanceState == null) {
            // The first matching type wins. Content and fragment announcements get this activity
            // as navigator and dismiss listener, factory-built fragments get no listeners, and any
            // other type throws.
            val view: Fragment =
                when (announcement) {
                    is ContentAnnouncement -> AnnouncementFragment.newInstance(announcement).apply {
                        this.navigatorListener = this@AnnouncementContainerActivity
                        this.dismissListener = this@AnnouncementContainerActivity
                    }
                    is FragmentAnnouncement -> {
                        val input = extraInput ?: arrayOf<Parcelable>()
                        (announcement.createFragment(this, *input) as AnnouncementBaseFragment<*>).apply {
                            this.navigatorListener = this@AnnouncementContainerActivity
                            this.dismissListener = this@AnnouncementContainerActivity
                        }
                    }
                    is FragmentFactory -> {
                        val input = extraInput ?: arrayOf<Parcelable>()
                        announcement.createFragment(*input)
                    }
                    else -> {
                        throw Exception("Missing child view for announcement screen")
                    }
                }
            supportFragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, view).commit()
        }
    }
}
