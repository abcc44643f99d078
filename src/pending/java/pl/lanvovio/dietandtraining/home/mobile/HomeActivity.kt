/*
 * Hosts the home screen: it renders HomeScreen inside an ImageHolder built from the supplied image
 * loader. Navigation requests and resume events are not handled here but passed as events to
 * HomeViewModel.
 */
package pl.lanvovio.dietandtraining.home.mobile

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import home.HomeViewModel
import home.NavigateEvent
import home.ScreenResumed
import images.ImageHolder
import loading.ImageLoaderType
import navigation.ContentRenderer
import dagger.hilt.internal.GeneratedComponentManagerHolder
import navigation.Screen
import navigation.ScreenNavigator
import routing.RoutingActivity

@AndroidEntryPoint
class HomeActivity : RoutingActivity(), GeneratedComponentManagerHolder, ContentRenderer, ScreenNavigator {

  private val viewModel by viewModels<HomeViewModel>()

  override fun navigateTo(screen: Screen) {
    viewModel.onEvent(NavigateEvent(screen))
  }

  @Composable
  override fun renderContent(imageLoader: ImageLoaderType) {
    ImageHolder(imageLoader) {
      HomeScreen()
    }
  }

  override fun onResume() {
    super.onResume()
    // Sent after super.onResume, so the view model hears of every return to the screen, the first
    // start included.
    viewModel.onEvent(ScreenResumed)
  }
}
