/*
 * Builds five API repositories, each from the same Retrofit and the new-thread scheduler from
 * RetrofitModule plus an API class. None is scoped, so every injection yields a new repository.
 * Each receives whatever Retrofit provideRetrofit returns at that moment, which reflects the
 * current host.
 */
package di2

import dagger.Module
import dagger.Provides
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

@Module
object ServiceModule {

    @Provides
    fun provideApiService(scheduler: Scheduler, retrofit: Retrofit): AppInfoRepository {
        // The AppInfo class passed here comes from the api package, not the info package's AppInfo
        // used for request headers.
        return AppInfoRepository(scheduler, retrofit, AppInfo::class.java)
    }

    @Provides
    fun provideAuxApiService(scheduler: Scheduler, retrofit: Retrofit): NotificationsRepository {
        return NotificationsRepository(scheduler, retrofit, NotificationsApi::class.java)
    }

    @Provides
    fun provideUqApiService(scheduler: Scheduler, retrofit: Retrofit): PurchaseRepository {
        return PurchaseRepository(scheduler, retrofit, PurchaseApi::class.java)
    }

    @Provides
    fun provideGrApiService(scheduler: Scheduler, retrofit: Retrofit): UserApiClient {
        return UserApiClient(scheduler, retrofit, UserApi::class.java)
    }

    @Provides
    fun provideAuthApiService(scheduler: Scheduler, retrofit: Retrofit): AuthenticationService {
        return AuthenticationService(scheduler, retrofit, AuthApi::class.java)
    }
}
