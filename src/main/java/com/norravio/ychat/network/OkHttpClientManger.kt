/*
 * Lazily builds one OkHttpClient the first time okHttpClient is read and returns that same client
 * on later reads; RetrofitUtils plugs it into its default Retrofit.
 */
package com.norravio.ychat.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpClientManger {
    /**
     * OKHttpClient
     */
    private var cachedClient: OkHttpClient? = null

    val okHttpClient: OkHttpClient
        get() {
            // The outer check skips locking once the client exists; the inner check stops two
            // threads that both saw null from each building a client.
            if (cachedClient == null) {
                synchronized(OkHttpClientManger::class.java) {
                    if (cachedClient == null) {
                        val builder = OkHttpClient.Builder()
                        val loggingInterceptor = HttpLoggingInterceptor()
                        // BASIC logs only request and response lines, without headers or bodies.
                        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                        builder.addInterceptor(loggingInterceptor)
                        // 10 * 60 gives a 600-second connect timeout; read and write below get 20
                        // * 60 = 1200 seconds.
                        builder.connectTimeout(
                            (10 * 60).toLong(),
                            TimeUnit.SECONDS
                        )
                        builder.readTimeout((20 * 60).toLong(), TimeUnit.SECONDS)
                        builder.writeTimeout((20 * 60).toLong(), TimeUnit.SECONDS)
                        builder.retryOnConnectionFailure(true)
                        cachedClient = builder.build()
                    }
                }
            }
            return cachedClient!!
        }
}
