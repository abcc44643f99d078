package nav

import dagger.Component
import di.AppComponent
import ui.BaseDebugFragment

/**
 * Graph of the debug menu. It takes what the menu's presenter needs from the app's graph through
 * AppComponent's accessors.
 */
@ScreenScope
@Component(dependencies = [AppComponent::class])
interface DebugComponent {

    fun inject(fragment: BaseDebugFragment)
}
