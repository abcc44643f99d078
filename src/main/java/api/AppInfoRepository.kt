/*
 * Makes the AppInfo Retrofit interface available through RetrofitApi, built from the given
 * scheduler and Retrofit instance.
 */
package api

import app.network2.RetrofitApi
import io.reactivex.Scheduler
import retrofit2.Retrofit

class AppInfoRepository(
    scheduler: Scheduler,
    retrofit: Retrofit,
    api: Class<AppInfo>
) : RetrofitApi<AppInfo>(scheduler, retrofit, api)
