/*
 * Hands its dependencies to BaseStartPresenter and only overrides postDelayedStart, whose timing
 * the base class decides.
 */
package app.start

import app.account.AccountManager
import app.belritra.PreferencesStore
import app.language.LanguageManager
import app.network.HostManager
import com.apollographql.apollo.ApolloClient
import javax.inject.Inject
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate

class StartPresenter @Inject constructor(
    accountManager: AccountManager,
    billingDelegate: BillingDelegate,
    languageManager: LanguageManager,
    prefs: PreferencesStore,
    apolloClient: ApolloClient,
    hostManager: HostManager
) : BaseStartPresenter(accountManager, billingDelegate, languageManager, prefs, apolloClient, hostManager) {

    /**
     * The buttons wait for the first answer of billing; after a second they show anyway.
     */
    override fun postDelayedStart() {
        // While no view is attached this does nothing, and the buttons stay hidden.
        view?.showButtons(true)
    }
}
