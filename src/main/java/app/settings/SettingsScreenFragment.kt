package app.settings

import android.content.Context
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication

/**
 * The concrete settings screen, shown by the profile tab's host with the e-mail the profile shows.
 */
class SettingsScreenFragment : SettingsFragment() {

    @Inject
    override lateinit var presenter: SettingsScreenPresenter

    override fun onAttach(context: Context) {
        BaseApplication.getComponentFrom(context)?.inject(this)
        super.onAttach(context)
    }

    companion object {
        fun create(email: String?) = SettingsScreenFragment().apply { arguments = createArguments(email) }
    }
}
