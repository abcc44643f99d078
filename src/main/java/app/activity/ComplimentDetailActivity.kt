/*
 * Builds the compliment detail screen: a toolbar with a back icon and a CelebrationFragment placed
 * in the scroll container. The id and date that createIntent stores as extras are read back in
 * onCreate and passed to that fragment. onBackPressed asks the hosted MvpFragment whether to let
 * the press through.
 */
package app.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.compliments.CelebrationFragment
import app.databinding.ActivityComplimentDetailBinding
import app.diet.graphql.BoolIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.diet.graphql.ViewIds
import app.mvp.MvpActivity
import app.mvp.MvpFragment
import app.mvp.MvpView
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.compliments.ComplimentsActivity

abstract class ComplimentDetailActivity : MvpActivity<MvpView>() {

    companion object Launcher {

        fun createIntent(
            from: Context,
            id: Int?,
            date: String?
        ): Intent {

            // The Intent targets ComplimentsActivity, not this class, so the extras go to
            // whichever screen that class is.
            val intent = Intent(from, ComplimentsActivity::class.java)
            // A null id is left out of the Intent. The reader's -1 default then turns its absence
            // back into null.
            if (id != null) {
                intent.putExtra("extra_id", id)
            }
            // The date is put even when it is null.
            intent.putExtra("extra_date", date)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The blocking loader's visibility comes from a boolean resource rather than from load
        // state.
        val progressEnable = resources.getBoolean(BoolIds.blocking_loader_enable)
        setProgressVisible(progressEnable)
        val appComponent = BaseApplication.getComponentOf(activityContext)
        // A null component means injection is skipped and no exception is raised.
        appComponent?.inject(this)
        val binding: ActivityComplimentDetailBinding =
            DataBindingUtil.setContentView(this, LayoutIds.activity_compliment_detail)
        binding.toolbarLayout.toolbarTitle.text = getString(StringIds.compliment_details_title)
        val toolbarIcon = binding.toolbarLayout.toolbarIcon
        toolbarIcon.visibility = View.VISIBLE
        binding.toolbarLayout.setIsBackButtonVisible(true)
        toolbarIcon.setOnClickListener { onBackClick(it) }
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // -1 is the default for a missing extra, and takeIf maps it to null.
            val id = intent.getIntExtra("extra_id", -1).takeIf { it != -1 }
            val date = intent.getStringExtra("extra_date")
            val fragmentManager: FragmentManager = supportFragmentManager
            val fragment: CelebrationFragment? =
                fragmentManager.findFragmentById(ViewIds.lc_scroll_container) as CelebrationFragment?
            if (fragment == null) {
                fragmentManager.beginTransaction().replace(
                    ViewIds.lc_scroll_container,
                    CelebrationFragment.newInstance(id, date)
                )
                    .commit()
            } else {
                fragmentManager.beginTransaction().replace(ViewIds.lc_scroll_container, fragment!!)
                    .commit()
            }
        }
        // RESULT_OK is set for every launch, before any user action.
        setResult(Activity.RESULT_OK)
    }

    override fun onBackPressed() {
        val fragment: MvpFragment<*>? =
            supportFragmentManager.findFragmentById(ViewIds.lc_scroll_container) as MvpFragment<*>?
        if (fragment != null) {
            // The press reaches the activity only when isOn is false. Otherwise the fragment keeps
            // it.
            if (!fragment!!.isOn()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The toolbar icon finishes directly, skipping the isOn check in onBackPressed.
     */
    private fun onBackClick(view: View) {
        finish()
    }
}
