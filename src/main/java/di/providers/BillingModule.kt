/*
 * Assembles the single BillingDelegate from a subscriptions helper, preference storage, a Gson
 * instance, a long-lived coroutine scope and two dispatchers. Dagger must supply each of these,
 * and because the binding is @Singleton, every consumer shares one delegate.
 */
package di.providers

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.belritra.PreferencesStore
import billing.GoogleBillingDelegate
import billing.SubscriptionsHelper
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate

@Module
object BillingModule {
    @Provides
    @Singleton
    fun provideBillingDelegate(
        subscriptionsHelper: SubscriptionsHelper,
        preferences: PreferencesStore,
        gson: Gson,
        externalScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher
    ): BillingDelegate {
        // Arguments are passed by position, so the IO and main dispatchers must stay in this
        // order.
        return GoogleBillingDelegate(
            subscriptionsHelper,
            preferences,
            gson,
            externalScope,
            ioDispatcher,
            mainDispatcher,
        )
    }
}
