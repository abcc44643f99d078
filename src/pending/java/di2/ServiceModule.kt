package di2

import api.AppInfo
import api.AppInfoRepository
import app.products.billing.PurchaseApi
import app.products.billing.PurchaseRepository
import app.notifications.NotificationsApi
import app.notifications.NotificationsRepository
import retrofit2.Retrofit
import app.auth.AuthApi
import app.auth.AuthenticationService
import app.remote.UserApi
import app.remote.UserApiClient
import io.reactivex.Scheduler

/**
 * Every repository gets the same scheduler and Retrofit instance, plus the interface class it is
 * bound to.
 */
object ServiceModule {

    fun provideApiService(scheduler: Scheduler, retrofit: Retrofit): AppInfoRepository {
        return AppInfoRepository(scheduler, retrofit, AppInfo::class.java)
    }

    fun provideAuxApiService(scheduler: Scheduler, retrofit: Retrofit): NotificationsRepository {
        return NotificationsRepository(scheduler, retrofit, NotificationsApi::class.java)
    }

    /**
     * The same pattern holds for each provider; only the repository type and its interface class
     * differ.
     */
    fun provideUqApiService(scheduler: Scheduler, retrofit: Retrofit): PurchaseRepository {
        return PurchaseRepository(scheduler, retrofit, PurchaseApi::class.java)
    }

    fun provideGrApiService(scheduler: Scheduler, retrofit: Retrofit): UserApiClient {
        return UserApiClient(scheduler, retrofit, UserApi::class.java)
    }

    fun provideAuthApiService(scheduler: Scheduler, retrofit: Retrofit): AuthenticationService {
        return AuthenticationService(scheduler, retrofit, AuthApi::class.java)
    }
}
