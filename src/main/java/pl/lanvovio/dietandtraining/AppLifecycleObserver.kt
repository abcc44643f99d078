/*
 * Refreshes live teasers each time the observed lifecycle owner starts, by launching the refresh
 * use case on the application-wide coroutine scope.
 */
package pl.lanvovio.dietandtraining

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.domain.RefreshLiveTeasersUseCase
import kotlinx.coroutines.launch
import javax.inject.Inject

class AppLifecycleObserver @Inject constructor(
    private val refreshLiveTeasersUseCase: RefreshLiveTeasersUseCase
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        App.applicationScope.launch {
            refreshLiveTeasersUseCase(Unit)
        }
    }

}
