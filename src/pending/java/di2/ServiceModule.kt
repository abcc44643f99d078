package di2

import api.AppInfo
import api.AppInfoRepository
import app.products.billing.PurchaseApi
import app.products.billing.PurchaseRepository
import app.notifications.NotificationsApi
import app.notifications.NotificationsRepository
import p10.x_2
import app.remote.UserApi
import app.remote.UserApiClient
import yi.q_2

/**
 * Every repository gets the same scheduler and Retrofit instance, plus the interface class it is
 * bound to.
 */
object ServiceModule {

    fun provideApiService(scheduler: q_2, retrofit: x_2): AppInfoRepository {
        return AppInfoRepository(scheduler, retrofit, AppInfo::class.java)
    }

    fun provideAuxApiService(scheduler: q_2, retrofit: x_2): NotificationsRepository {
        return NotificationsRepository(scheduler, retrofit, NotificationsApi::class.java)
    }

    /**
     * The same pattern holds for each provider; only the repository type and its interface class
     * differ.
     */
    fun provideUqApiService(scheduler: q_2, retrofit: x_2): PurchaseRepository {
        return PurchaseRepository(scheduler, retrofit, PurchaseApi::class.java)
    }

    fun provideGrApiService(scheduler: q_2, retrofit: x_2): UserApiClient {
        return UserApiClient(scheduler, retrofit, UserApi::class.java)
    }
}
