/*
 * Builds the data for a photo watermark screen and uploads the finished image. initDate fills the
 * time, date and phone LiveData once. startLocation picks a provider and fills address, latitude
 * and longitude, either from the cached fix or later through locationListener; both paths go
 * through getAddress. uploadImage sends the image as Base64 and, on success, posts an EventBus
 * event carrying the address, the coordinates and the server's "obj" value, then closes the
 * calling activity. The listener registered by startLocation stays active until onCleared removes
 * it.
 */
package com.norravio.ychat.ui.main.message.visit.camera

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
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
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.ClockBean
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.App
import com.norravio.ychat.util.Base64Util
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.UserInfoUtils
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds LiveData bound to the layout, so any value set here shows on screen; every assignment uses
 * value, so these calls must run on the main thread.
 */
class AddressViewModel : BaseViewModel() {

    //显示时间
    var time = MutableLiveData<String>()
    //地址
    var address = MutableLiveData<String>()
    //显示日期和星期
    var date = MutableLiveData<String>()
    //电话号码的末尾
    var phoneEnd = MutableLiveData<String>()

    //经纬度
    var latitude = MutableLiveData<String>()//纬度
    var longitude = MutableLiveData<String>()//经度

    //图片路径
    var picPath: String = ""
    //Bitmap
    var cropBitmap: Bitmap? = null

    /**
     * 初始化时间参数
     */
    fun initDate(activity: Activity) {
        // Both formats use the default locale; "EE" adds the short weekday name after
        // year.month.day.
        val timeFormat = SimpleDateFormat("HH:mm")
        val dateFormat = SimpleDateFormat("yyyy.MM.dd EE")
        time.value = timeFormat.format(Date(System.currentTimeMillis()))
        date.value = dateFormat.format(Date(System.currentTimeMillis()))
        // Keeps the characters from index 7 on, so an 11-digit number yields its last 4 digits;
        // the phone must have at least 7 characters.
        phoneEnd.value = UserInfoUtils.userInfo.phone.substring(7)
    }

    fun uploadImage(activity: Activity, path: String) {
        // The dialog is dismissed in the callback whether or not the upload succeeds.
        val loadingDialog = LoadingDialog.loadingDialog()
        val paramsMap = HashMap<String, Any>()
        paramsMap["base64"] = Base64Util.imgToBase64String(path)
        // Despite the key name, this holds the extension: "/x/a.jpg" gives "jpg"; a path with no
        // dot gives lastIndexOf -1, so the whole path is sent.
        val fileName = path.substring(path.lastIndexOf(".", path.length) + 1)
        paramsMap["fileName"] = fileName
        paramsMap["userCode"] = UserInfoUtils.userInfo.userCode
        HttpRequest.getInstance().sendFile(paramsMap, object : SimpleHttpCallBack<Any> {
            override fun onCallBack(isSuccess: Boolean, t: Any?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                loadingDialog.dismiss()
                if (isSuccess) {
                    // The response is turned into JSON text and parsed again, so its "obj" field
                    // can be read whatever type t arrived as.
                    val json = JSON.parseObject(JSONObject.toJSON(t).toString())
                    val bean = EventBean()
                    bean.type = "extra_crop_sign_path"
                    // String templates turn null LiveData values into the text "null", so an
                    // upload made before any location arrives still sends four strings.
                    bean.content = ClockBean().generateBean(
                        "${address.value}", "${latitude.value}", "${longitude.value}",
                        "${json.get("obj")}"
                    )
                    EventBus.getDefault().post(bean)
                    // The screen closes only on success; on failure the user stays and can confirm
                    // again.
                    activity.finish()
                }
            }
        })
    }

    //System-调取系统的位置管理器
    private var locationManager: LocationManager? = null

    //地址信息的提供者-GPS定位
    private var locationProvider: String? = null

    private var mLocation: Location? = null

    /**
     * 开启定位
     */
    fun startLocation(activity: Activity) {
        locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val providers: List<String>? = locationManager?.getProviders(true)
        // GPS wins over network when both are enabled; with neither, a toast is shown and the
        // method returns, leaving the location LiveData unset.
        locationProvider = when {
            providers != null && providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            providers != null && providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            else -> {
                ToastUtils.showLong("沒有可用的位置提供器")
                return
            }
        }
        // A cached fix is used at once; only without one are updates requested, at most every 3000
        // ms and after 1 m of movement.
        mLocation = locationManager?.getLastKnownLocation(locationProvider.toString())
        if (mLocation != null) {
            val list = getAddress(activity, mLocation)
            Log.e(TAG, "startLocation: ${list.firstOrNull()}")
            if (list.isNotEmpty()) {
                address.value = list[0].getAddressLine(0)
                // The coordinates come from the geocoded Address, not from the raw Location.
                latitude.value = list[0].latitude.toString()
                longitude.value = list[0].longitude.toString()
            }
        } else {
            locationManager?.requestLocationUpdates(
                locationProvider.toString(),
                3000,
                1f,
                locationListener
            )
        }
    }

    /**
     * get获取定位地址的状态信息
     *
     * @param location 需要获取的位置
     * @return List
     */
    private fun getAddress(context: Context, location: Location?): MutableList<Address> {
        // Returns an empty list for a null location or when the Geocoder throws, and otherwise at
        // most one address, so callers only need to check isNotEmpty.
        val addressList = ArrayList<Address>()
        if (location != null) {
            try {
                val geocoder = Geocoder(context, Locale.getDefault())
                val list: List<Address> = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude, 1
                )
                addressList.addAll(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return addressList
    }

    private val TAG: String = "location"

    /**
     * 属性location获取信息的回调
     */
    private val locationListener: LocationListener = object : LocationListener {
        // Uses App.context because the listener holds no activity.
        override fun onLocationChanged(location: Location) {
            mLocation = location
            Log.i(TAG, "时间：" + location.time)
            Log.i(TAG, "经度：" + location.longitude)
            Log.i(TAG, "纬度：" + location.latitude)
            Log.i(TAG, "海拔：" + location.altitude)
            // A new fix fills the watermark the same way a cached one does.
            val list = getAddress(App.context, location)
            if (list.isNotEmpty()) {
                address.value = list[0].getAddressLine(0)
                latitude.value = list[0].latitude.toString()
                longitude.value = list[0].longitude.toString()
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            super.onStatusChanged(provider, status, extras)
            when (status) {
                LocationProvider.OUT_OF_SERVICE -> Log.i(TAG, "当前GPS状态为服务区外状态")
                LocationProvider.TEMPORARILY_UNAVAILABLE -> Log.i(TAG, "当前GPS状态为暂停服务状态")
                LocationProvider.AVAILABLE -> Log.i(TAG, "当前GPS状态为可见状态")
                else -> {
                }
            }
        }

        // Only mLocation is refreshed here; the displayed address waits for the next
        // onLocationChanged.
        override fun onProviderEnabled(provider: String) {
            super.onProviderEnabled(provider)
            mLocation = locationManager?.getLastKnownLocation(provider)
        }

        override fun onProviderDisabled(provider: String) {
            super.onProviderDisabled(provider)
            mLocation = null
        }
    }

    // Stops the updates requested without a cached fix once the screen is gone.
    override fun onCleared() {
        super.onCleared()
        locationManager?.removeUpdates(locationListener)
    }
}
