/*
 * Backs a form that adds a merchant: it opens a one-image picker for the logo, uploads the chosen
 * image as Base64 and keeps the returned value in merchantHead, reads the device location to
 * prefill the address and coordinates, and then submits every field. The screen must pass the
 * picked path to uploadFile and call startLocation, because confirm only reads what those calls
 * left in the LiveData fields. Location comes from a cached fix or from a listener registered with
 * the LocationManager, and onCleared removes that listener. Each network call shows a loading
 * dialog and dismisses it in its callback, whether or not the call succeeded.
 */
package com.norravio.ychat.ui.main.message.visit.merchant

import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.App
import com.norravio.ychat.util.Base64Util
import com.norravio.ychat.util.GlideEngine
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.UserInfoUtils

import java.util.Locale

class AddMerchantViewModel : BaseViewModel() {
    /**
     * Request code the picker is started with, so the picker's result can be matched to this
     * value.
     */
    var OPEN_CAMERA_CODE = 10001
    /**
     * Sent with the upload; it starts empty and nothing in this class assigns it.
     */
    var userCode = ""
    var merchantHead = MutableLiveData<String>()
    var merchantName = MutableLiveData<String>()
    var merchantPhone = MutableLiveData<String>()
    var kpName = MutableLiveData<String>()
    var merchantAddress = MutableLiveData<String>()
    var latitude = MutableLiveData<Double>()
    var longitude = MutableLiveData<Double>()

    fun selectHead(activity: Activity) {
        // Starts the album picker limited to a single image; the chosen path is expected back
        // through uploadFile.
        EasyPhotos.createAlbum(activity, true, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.norravio.ychat.fileprovider")
            .setCount(1)
            .start(OPEN_CAMERA_CODE)
    }

    //图片上传
    fun uploadFile(headPath: String) {
        val loadingDialog = LoadingDialog.loadingDialog()
        HttpRequest.getInstance().apply {
            val map = HashMap<String, Any>()
            map["base64"] = Base64Util.imgToBase64String(headPath)
            // Takes the text after the last dot, so "/x/photo.jpg" gives "jpg"; with no dot,
            // lastIndexOf gives -1, plus 1 is 0, and the whole path is sent.
            map["fileName"] = headPath.substring(headPath.lastIndexOf(".", headPath.length) + 1)
            map["userCode"] = userCode
            sendFile(map, object : SimpleHttpCallBack<Any> {
                override fun onCallBack(isSuccess: Boolean, t: Any?, e: ApiException?) {
                    super.onCallBack(isSuccess, t, e)
                    loadingDialog.dismiss()
                    if (isSuccess) {
                        // Round-trips the response through JSON to read its "obj" entry as the
                        // stored logo value; on failure merchantHead keeps its old value.
                        val data = JSON.parseObject((JSONObject.toJSON(t)).toString())
                        merchantHead.value = (data["obj"]).toString()
                    }
                }
            })
        }
    }

    fun confirm(activity: Activity) {
        val head = merchantHead.value
        val name = merchantName.value
        val phone = merchantPhone.value
        val kp = kpName.value
        val address = merchantAddress.value
        // Checks run in form order; the first empty field shows its prompt and returns before any
        // dialog or request.
        if (head.isNullOrEmpty()) {
            ToastUtils.showLong("请上传商户头像")
            return
        }
        if (name.isNullOrEmpty()) {
            ToastUtils.showLong("请输入商户名称")
            return
        }
        if (phone.isNullOrEmpty()) {
            ToastUtils.showLong("请输入商户联系电话")
            return
        }
        if (kp.isNullOrEmpty()) {
            ToastUtils.showLong("请输入商户KP名称")
            return
        }
        if (address.isNullOrEmpty()) {
            ToastUtils.showLong("请输入商户地址")
            return
        }
        val loadingDialog = LoadingDialog.loadingDialog()
        val map = HashMap<String, Any>()
        map["logo"] = head
        map["customerName"] = name
        map["phone"] = phone
        map["contact"] = kp
        map["address"] = address
        // Creator code and name come from the logged-in user's stored info, not from the form.
        map["createCode"] = UserInfoUtils.getUserInfo().userCode
        map["createName"] = UserInfoUtils.getUserInfo().name
        // If no fix has set the coordinates, toString on the null value sends the text "null".
        map["latitude"] = latitude.value.toString()
        map["longitude"] = longitude.value.toString()
        HttpRequest.getInstance().addMerchant(map, object : SimpleHttpCallBack<Any> {
            override fun onCallBack(isSuccess: Boolean, t: Any?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                loadingDialog.dismiss()
                if (isSuccess) {
                    ToastUtils.showLong("添加成功！")
                    // The screen closes only on success; a failed call leaves the form filled so
                    // it can be retried.
                    activity.finish()
                }
            }
        })
    }

    /**
     * Kept as fields so the listener and onCleared can reach the same manager.
     */
    private var locationManager: LocationManager? = null
    private var locationProvider: String? = null
    private var mLocation: Location? = null
    fun startLocation(activity: Activity) {
        locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val providers = locationManager?.getProviders(true)
        // GPS is preferred over network; only enabled providers are considered.
        locationProvider = if (providers?.contains(LocationManager.GPS_PROVIDER) == true) {
            //如果是GPS
            LocationManager.GPS_PROVIDER;
        } else if (providers?.contains(LocationManager.NETWORK_PROVIDER) == true) {
            //如果是Network
            LocationManager.NETWORK_PROVIDER;
        } else {
            // With neither provider enabled nothing is registered and the form is left unfilled.
            ToastUtils.showLong("沒有可用的位置提供器");
            return;
        }

        //获取Location
        mLocation = locationManager?.getLastKnownLocation(locationProvider.toString());
        // A cached fix fills the form at once; otherwise updates are requested every 3000 ms or 1
        // m, and the listener fills it from each new fix.
        if (mLocation != null) {
            //不为空,显示地理位置经纬度
            val address = getAddress(activity, mLocation)
            // Logs null when geocoding found nothing.
            Log.e(TAG, "startLocation: " + address.firstOrNull())
            if (address.isNotEmpty()) {
                // Address text and coordinates both come from the first geocoded result rather
                // than the raw fix, so an empty geocode leaves all three fields unchanged.
                merchantAddress.value = address[0].getAddressLine(0)
                latitude.value = address[0].latitude
                longitude.value = address[0].longitude
            }
        } else {
            //监视地理位置变化
            locationManager?.requestLocationUpdates(locationProvider.toString(), 3000, 1f, locationListener)
        }
    }

    //获取地址信息:城市、街道等信息
    private fun getAddress(context: Context, location: Location?): List<Address> {
        // Returns an empty list for a null location or any geocoder exception, so callers only
        // need to check isNotEmpty.
        var result: List<Address> = ArrayList()
        if (location != null) {
            try {
                val gc = Geocoder(context, Locale.getDefault())
                result = gc.getFromLocation(location.latitude, location.longitude, 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    private val TAG = "location"
    private val locationListener: LocationListener = object : LocationListener {
        //位置发生改变后调用
        override fun onLocationChanged(location: Location) {
            mLocation = location;
            Log.i(TAG, "时间：" + location.time);
            Log.i(TAG, "经度：" + location.longitude);
            Log.i(TAG, "纬度：" + location.latitude);
            Log.i(TAG, "海拔：" + location.altitude);
            // A new fix fills the form the same way a cached one does.
            val address = getAddress(App.context, location)
            if (address.isNotEmpty()) {
                merchantAddress.value = address[0].getAddressLine(0)
                latitude.value = address[0].latitude
                longitude.value = address[0].longitude
            }
        }

        //provider 被disable时触发此函数，比如GPS被关闭
        override fun onProviderDisabled(provider: String) {
            super.onProviderDisabled(provider)
            //GPS关闭时清空地理位置
            mLocation = null
        }

        //provider 被enable时触发此函数，比如GPS被打开
        override fun onProviderEnabled(provider: String) {
            super.onProviderEnabled(provider)
            // Refreshes the stored fix from the re-enabled provider but does not update the form
            // fields.
            mLocation = locationManager?.getLastKnownLocation(provider)
        }

        //provider 的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            super.onStatusChanged(provider, status, extras)
            // Only logs; other status values are ignored and nothing here changes state.
            when (status) {
                LocationProvider.AVAILABLE -> Log.i(TAG, "当前GPS状态为可见状态")
                LocationProvider.OUT_OF_SERVICE -> Log.i(TAG, "当前GPS状态为服务区外状态")
                LocationProvider.TEMPORARILY_UNAVAILABLE -> Log.i(TAG, "当前GPS状态为暂停服务状态")
            }
        }
    }

    // Stops the updates requested without a cached fix once the screen is gone.
    override fun onCleared() {
        super.onCleared()
        locationManager?.removeUpdates(locationListener)
    }
}
