/*
 * An empty view model that adds nothing to BaseViewModel; MainFragment obtains it through
 * viewModels.
 */
package ui

import base.mvvm.BaseViewModel

class MainViewModel : BaseViewModel()
