package app.network2

import p10.Retrofit

import aj.AndroidSchedulers

import yi.Observable
import yi.Scheduler

abstract class RetrofitApi<T>(private val scheduler: Scheduler, private val retrofit: Retrofit, api: Class<T>) {

    /**
     * Created once per instance and reused by every call.
     */
    protected val service : T = retrofit.create(api)

    /**
     * Subscription runs on the injected scheduler, and results reach subscribers on the main
     * thread.
     */
    fun <O> applySchedulers(callObservable: Observable<O>) : Observable<O> {
        return callObservable.subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
