package di2

import co.v_2
import co.z_2
import com.google.gson.Gson
import app.network.HostManager
import p10.x_2
import q10.h_2
import r10.g_2
import s10.a_2
import yi.q_2

object RetrofitModule {

    /**
     * Reused across calls and replaced only when the current path's parsed value changes.
     */
    private var cachedRetrofit: x_2? = null

    private fun createRetrofit(
        host: String,
        okHttpClient: z_2,
        gson: Gson,
    ): x_2 = x_2.b_2()
        .d(host)
        .g(okHttpClient)
        .a(h_2.d())
        .a(g_2.d())
        .b(a_2.f(gson))
        .e()

    fun provideRetrofit(
        hostManager: HostManager,
        okHttpClient: z_2,
        gson: Gson,
    ): x_2 {
        val host = hostManager.dietSettingsPath()

        cachedRetrofit?.let { existingRetrofit ->
            // Check if host has changed
            if (existingRetrofit.a().i() != v_2.l.f(host)?.i()) {
                cachedRetrofit = createRetrofit(host, okHttpClient, gson)
            }
        } ?: run {
            cachedRetrofit = createRetrofit(host, okHttpClient, gson)
        }

        // Non-null here because both branches above either assign it or keep the existing value.
        return cachedRetrofit!!
    }

    fun provideNewThreadScheduler(): q_2 = wj.a_2.d()
}
