/*
 * Subscribes a Retrofit Observable of Response on the IO scheduler and delivers results on the
 * Android main thread. Each result is turned into SimpleHttpCallBack calls: onStart at
 * subscription, onCallBack with a success flag, the data and an optional error, then onCompleted.
 * All HttpRequest endpoints except uploadFile route through it.
 */
@file:JvmName("HttpRequestKt")

package com.norravio.ychat.network

import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun <T> observe2(
    observable: Observable<Response<T>>,
    callBack: SimpleHttpCallBack<T>
) {
    observable.subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<Response<T>> {
            override fun onComplete() {
                callBack.onCompleted()
            }

            override fun onSubscribe(d: Disposable) {
                callBack.onStart()
            }

            override fun onNext(t: Response<T>) {
                // The message must equal "SUCCESS" as well as the code matching; any other
                // combination goes to the failure branch, which still passes t.data along.
                if ((200 == t.code || 400 == t.code) && "SUCCESS" == t.message) {
                    // 成功
                    callBack.onCallBack(true, t.data, null)
                } else {
                    callBack.onCallBack(
                        false,
                        t.data,
                        ApiException.handleException(Throwable(t.message))
                    )
                }
            }

            override fun onError(e: Throwable) {
                // Network or parse failures carry no data, and onCompleted is not called after
                // this.
                callBack.onCallBack(false, null, ApiException.handleException(e))
            }
        })
}
