/*
 * Starts app-wide services when the process launches. It stores the application context in a
 * static field, then initializes MMKV storage, the LitePal database, the socket, the voice player
 * and finally the X5 web kernel.
 */
package com.norravio.ychat.ui

import android.app.Application
import android.content.Context
import android.util.Log
import com.alex.voice.SPlayer
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.norravio.ychat.util.TcpUtil
import org.litepal.LitePal

class App : Application() {
    companion object{
        /**
         * Set first thing in onCreate. Reading it before then throws, because it is lateinit.
         */
        lateinit var context: Context
    }
    override fun onCreate() {
        super.onCreate()
        context =this
        MMKV.initialize(this)
        //注册LitePal
        LitePal.initialize(this)
        //启动socket
        TcpUtil.initSocket()
        SPlayer.init(this)
        //初始化X5 (the office reader needs it, also when the login screen is skipped)
        initX5()
    }

    /**初始化X5*/
    fun initX5() {
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            //x5内核初始化完成的回调，不管是否初始化成功都会回调
            override fun onViewInitFinished(isX5 : Boolean) {
                //x5 是否使用
                //tbs内核初始化完成回调
                Log.d("app", " 初始化回调是否成功： $isX5")
            }

            //内核初始化完成，可能为X5内核，也可能为系统内核
            override fun onCoreInitFinished() {}
        }


        //x5内核初始化接口
        QbSdk.setDownloadWithoutWifi(true);
        // This reads the static context rather than this instance, so an App created elsewhere can
        // call initX5 only after onCreate has run.
        QbSdk.initX5Environment(context, cb)
    }
}
