/*
 * Provides a Retrofit built on the authenticated OkHttp client and rebuilds it only when the host
 * manager's API URL changes. The last instance is kept in a module-level field, so repeated
 * unscoped provisions reuse it. Scalar conversion is registered ahead of Gson, so it is tried
 * first.
 */
package di2

import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import com.google.gson.Gson
import app.network.HostManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@Module
object RetrofitModule {

    private var cachedRetrofit: Retrofit? = null

    private fun createRetrofit(
        host: String,
        okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(host)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    @Provides
    fun provideRetrofit(
        hostManager: HostManager,
        @Named("authenticated") okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit {
        val host = hostManager.apiUrl()

        // Both sides are compared as parsed HttpUrl values, so a change of scheme, host, port or
        // path all trigger a rebuild.
        cachedRetrofit?.let { existingRetrofit ->
            // Check if host (or its port) has changed
            if (existingRetrofit.baseUrl() != host.toHttpUrlOrNull()) {
                cachedRetrofit = createRetrofit(host, okHttpClient, gson)
            }
        } ?: run {
            cachedRetrofit = createRetrofit(host, okHttpClient, gson)
        }

        return cachedRetrofit!!
    }

    /**
     * Every subscription on this scheduler gets a fresh thread. The repositories in ServiceModule
     * receive this scheduler.
     */
    @Provides
    fun provideNewThreadScheduler(): Scheduler = Schedulers.newThread()
}
