/*
 * Builds Retrofit instances that share the base URL, a Gson response converter and RxJava2 call
 * adapters. getApiService goes through the shared OkHttp client from OkHttpClientManger.
 * getRetrofit builds a separate client with an UploadInterceptor for upload progress.
 */
package com.norravio.ychat.network

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.norravio.ychat.listener.UploadListener
import com.norravio.ychat.network.interceptor.UploadInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {
    // The server's address comes from the system property ychat.host (runs and tests point it at
    // this machine); 203.0.113.10 is the default.
    private val BASE_URL = "http://${System.getProperty("ychat.host", "203.0.113.10")}:8002/api/"

    var retrofit: Retrofit? = null
        get() {
            // Every read of retrofit builds a new Retrofit and stores it in the field, so the
            // getter never returns null.
            field = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(OkHttpClientManger.okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return field
        }

    /**
     * Each call creates a new ApiServices proxy from a freshly built Retrofit.
     */
    fun getApiService(): ApiServices = retrofit!!.create(ApiServices::class.java)

    /**
     * 有进度回调
     */
    fun getRetrofit(uploadListener: UploadListener): Retrofit {
        val interceptor = UploadInterceptor(uploadListener)
        // This client gets only a 200000 ms (200 s) connect timeout; read and write timeouts stay
        // at OkHttp's defaults, and there is no logging interceptor.
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .retryOnConnectionFailure(true) //连接失败重试
            .connectTimeout(200000, TimeUnit.MILLISECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
