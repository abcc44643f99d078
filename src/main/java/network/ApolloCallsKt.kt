@file:JvmName("ApolloCallsKt")

package network

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Sends the call on the IO pool for its effect only: the response is dropped, so the result is
 * completion or the error.
 */
fun <T> ApolloCall<T>.executeSilently(): Completable =
    Rx2Apollo.from(this).subscribeOn(Schedulers.io()).ignoreElements()
