/*
 * Base for Retrofit APIs that creates the service proxy once at construction. It lets subclasses
 * subscribe calls on the injected scheduler and observe them on the main thread.
 */
package app.network2

import retrofit2.Retrofit

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.Observable
import io.reactivex.Scheduler

abstract class RetrofitApi<T>(private val scheduler: Scheduler, private val retrofit: Retrofit, api: Class<T>) {

    protected val service : T = retrofit.create(api)

    fun <O> applySchedulers(callObservable: Observable<O>) : Observable<O> {
        return callObservable.subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
