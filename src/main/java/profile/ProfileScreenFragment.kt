/*
 * Concrete profile wrapper that fills in three navigation hooks with settings screens.
 * Achievements and the ValtaRia reminders replace the current child screen. Live reminders are
 * added on top, with true as the last addFragment argument. create() returns a fresh instance and
 * sets no arguments.
 */
package profile

import app.lorvirex.LorviRexSettingsFragment
import zendara.ZendaRaSettingsFragment
import profile.UserProfileSettingsFragment

class ProfileScreenFragment : ProfileWrapperFragment() {

    override fun showAchievements() {
        replaceFragment(UserProfileSettingsFragment.newInstance(), true, UserProfileSettingsFragment::class.java.name)
    }

    override fun openLiveReminders() {
        addFragment(LorviRexSettingsFragment.newInstance(), true, LorviRexSettingsFragment::class.java.name, true)
    }

    override fun openValtaRiaReminders() {
        replaceFragment(ZendaRaSettingsFragment.create(), true, ZendaRaSettingsFragment::class.java.name)
    }

    companion object {

        fun create(): ProfileScreenFragment {
            return ProfileScreenFragment()
        }
    }
}
