/*
 * Shared base for splash fragments that binds the splash layout and treats the host activity as
 * the NavigationListener, so any host must implement that interface.
 */
package pl.lanvovio.dietandtraining.ui.splash

import base.mvvm.BaseFragment
import navigation.NavigationListener
import databinding.FragmentSplashBinding
import app.diet.graphql.LayoutIds
import app.viewbinding.fragmentViewBinding

abstract class BaseSplashFragment : BaseFragment(LayoutIds.fragment_splash) {

    protected val binding by fragmentViewBinding(FragmentSplashBinding::bind)

    protected val splashViewModel: NavigationListener
        get() = requireActivity() as NavigationListener
}
