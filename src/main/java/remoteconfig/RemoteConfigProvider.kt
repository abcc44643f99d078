package remoteconfig

import io.reactivex.Observable

/**
 * Values the app reads from its remote configuration. Each call reads the last activated
 * configuration.
 */
interface RemoteConfigProvider {

    /** Title of the workout reminder notification, in the app's language; empty when unset. */
    fun observeReminderTitle(): Observable<String>

    /** Text of the workout reminder notification, in the app's language; empty when unset. */
    fun observeReminderMessage(): Observable<String>

    fun getDefaultPricingId(): Observable<String>

    fun getDefaultLivePricingId(): Observable<String>

    /** The general app configuration, as JSON. */
    fun getConfig(): Observable<String>
}
