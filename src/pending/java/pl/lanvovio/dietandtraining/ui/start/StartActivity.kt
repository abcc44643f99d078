/*
 * Connects the start screen's buttons to the presenter and to the sign-in and skip flows, and
 * shows or hides the sign-in and skip controls when asked. It also routes the results of screens
 * started for a result by their request code. A successful 1335 result opens the loading screen
 * under request 1336, and a successful 1336 result leads on to home. binding is set in onCreate,
 * and every later callback relies on that having happened first.
 */
package pl.lanvovio.dietandtraining.ui.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.App
import databinding.ActivityStartBinding
import navigation.HomeNavigator
import pl.lanvovio.dietandtraining.ui.loading.LoadingActivity
import styling.WindowSetup

class StartActivity : BaseStartActivity() {

    /**
     * Assigned in onCreate, so any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityStartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(activity, R.layout.activity_start)
        binding.btnStart.setOnClickListener {
            presenter.onStartClicked()
        }
        binding.signIn.setOnClickListener {
            openSignIn()
        }
        binding.btnSkip.setOnClickListener {
            skip()
        }

        WindowSetup.configure(this)
    }

    override fun setSignInVisible(visible: Boolean) {
        binding.signIn.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun updateSkipButton(skippable: Boolean) {
        // The presenter's check overrides the argument: when it says to hide, the button is
        // invisible even if skippable is true. INVISIBLE keeps the button's space in the layout,
        // unlike GONE used for sign-in.
        binding.btnSkip.setVisibility(
            if (if (presenter.shouldHideSkip(App.instance.getApplicationContext())) false else skippable) View.VISIBLE
            else View.INVISIBLE
        )
    }

    /**
     * Left empty, so page changes cause no action on this screen.
     */
    override fun onPageSelected(position: Int) {}

    override fun hideProgress() {}

    override fun getDefaultPosition() = -1

    fun openLoadingScreen() {
        LoadingActivity.createIntent(this).also {
            // Request 1336 is answered in onActivityResult, which clears loading and opens home.
            startActivityForResult(it, 1336)
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is checked before the request code. A canceled result is handled only
        // for 1334, which resets the signing-in state, and other codes are ignored.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    1334 -> skip()
                    1335 -> {
                        // Loading is set after the loading screen starts, and the 1336 result
                        // clears it.
                        openLoadingScreen()
                        presenter.setLoading(true)
                    }

                    1336 -> {
                        presenter.setLoading(false)
                        HomeNavigator.open(this)
                    }

                    1337 -> onUserQuestionsResult()
                    1338 -> openSignIn()
                }
            }

            RESULT_CANCELED -> when (requestCode) {
                1334 -> {
                    presenter.setSigningIn(false)
                }
            }
        }
    }

    companion object {
        val itemList: List<Any> = emptyList()
    }
}
