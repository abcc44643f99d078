package app.network2

import com.apollographql.apollo.api.Response

import i6.b_2

import aj.AndroidSchedulers

import wj.Schedulers

import k5.ApolloQueryCall
import k5.c_2

import yi.Observable

/**
 * Subscribes on the IO pool and delivers on the main thread, so subscribers can update UI
 * directly.
 */
fun <T> c_2<T>.callToObservable(): Observable<Response<T>> =
    b_2.from(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> ApolloQueryCall<T>.watcherToObservable(): Observable<Response<T>> =
    b_2.from(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
