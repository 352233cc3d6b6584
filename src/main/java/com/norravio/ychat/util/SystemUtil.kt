/*
 * Reads device values from Build and from the secure settings.
 */
package com.norravio.ychat.util

import android.content.Context
import android.os.Build
import android.provider.Settings

class SystemUtil {

    /**
     * 获取手机厂商
     *
     * @return 手机厂商
     */
    val deviceBrand: String
        get() = Build.BRAND

    /**
     * 获取手机型号
     */
    val systemModel: String
        get() = Build.MODEL


    fun getAndroidId(context: Context): String {
        return try {
            // On any exception the error is printed and an empty string is returned, so callers
            // should expect "" as well as a real value.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }



    fun getSERIAL(): String {
        return try {
            // Also yields "" when reading the field throws.
            Build.SERIAL
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }



}
