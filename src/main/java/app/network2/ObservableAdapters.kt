/*
 * Wraps Apollo calls in RxJava 2 Observables through Rx2Apollo. Work is subscribed on the io
 * scheduler and results are delivered on the Android main thread.
 */
package app.network2

import com.apollographql.apollo.api.Response

import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.ApolloCall

import io.reactivex.Observable

fun <T> ApolloCall<T>.callToObservable(): Observable<Response<T>> =
    Rx2Apollo.from(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> ApolloQueryCall<T>.watcherToObservable(): Observable<Response<T>> =
    Rx2Apollo.from(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
