/*
 * Holds the form state for recording a merchant visit and submits it. The merchant, time range and
 * remark live in LiveData fields. Photo entries are kept in signList and accompanying users in
 * userList, and each list is shown through its own adapter. Tapping delete in a row removes that
 * entry from the backing list. The other helpers open the merchant list, camera and user-picker
 * screens, or a time picker. confirm checks the fields in a fixed order, sends one request, and
 * closes the activity when the request succeeds.
 */
package com.norravio.ychat.ui.main.message.visit

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.ClockBean
import com.norravio.ychat.bean.MerchantBean
import com.norravio.ychat.listener.OnSelectDateListener
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.message.chat.bigPic.ShowBigPictureActivity
import com.norravio.ychat.ui.main.message.group.create.CreateGroupActivity
import com.norravio.ychat.ui.main.message.visit.camera.CustomCameraActivity
import com.norravio.ychat.ui.main.message.visit.merchant.MerchantListActivity
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.PickerViewUtil
import java.text.SimpleDateFormat
import java.util.Date

class VisitViewModel : BaseViewModel(){

    /**
     * Stays null until something assigns it, and confirm refuses to submit while it is null or
     * empty.
     */
    var userList: ArrayList<MerchantBean>? = null

    var merchantCode = MutableLiveData<String?>()
    var merchantName = MutableLiveData<String?>()
    var startTime = MutableLiveData<String?>()
    var endTime = MutableLiveData<String?>()
    var remark = MutableLiveData<String?>()

    /**
     * Both flags start as null and get their 0 defaults from init; confirm sends them with
     * toString(), so a null flag would go out as "null".
     */
    var visitMode= MutableLiveData<Int>()
    var isKp= MutableLiveData<Int>()
    var signList = ArrayList<ClockBean>()


    /**
     * Call this before confirm so both flags hold 0 instead of null.
     */
    fun init(){
        visitMode.value = 0
        isKp.value = 0
    }

    /**
     * Reading this before initSignAdapter has run throws UninitializedPropertyAccessException.
     */
    lateinit var signAdapter: BaseQuickAdapter<ClockBean, BaseViewHolder>
    fun initSignAdapter(activity: Activity):BaseQuickAdapter<ClockBean, BaseViewHolder>{
        signAdapter = object :
            BaseQuickAdapter<ClockBean, BaseViewHolder>(R.layout.item_sign_img_view) {
            override fun convert(holder: BaseViewHolder, item: ClockBean) {
                ImageUtils.load(activity, item.clockImg,holder.getView(R.id.img_sign))
            }
        }
        signAdapter.addChildClickViewIds(R.id.img_delete)
        // Removes the tapped entry from signList and then hands the same list back to the adapter;
        // the size check only guards against removing from an empty list.
        signAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (signList.size > 0) {
                signList.removeAt(position)
                signAdapter.setList(signList)
                signAdapter.notifyItemChanged(position)
            }
        }
        // Builds the image list in signList order so that position points at the tapped photo in
        // the full-screen viewer.
        signAdapter.setOnItemClickListener { adapter, view, position ->
            val pics = ArrayList<String>()
            for (bean in signList){
                pics.add(bean.clockImg)
            }
            ShowBigPictureActivity.launch(activity, pics,position)
        }

        return signAdapter
    }

    lateinit var userAdapter: BaseQuickAdapter<MerchantBean,BaseViewHolder>
    fun initVisitorAdapter(activity: Activity): BaseQuickAdapter<MerchantBean, BaseViewHolder> {
        userAdapter = object :
            BaseQuickAdapter<MerchantBean, BaseViewHolder>(R.layout.item_visit_user_view) {
            override fun convert(holder: BaseViewHolder, item: MerchantBean) {
                holder.setText(R.id.tv_user_name, item.userName)
                ImageUtils.load(activity, item.userLogo, holder.getView(R.id.img_head))
            }
        }
        userAdapter.addChildClickViewIds(R.id.img_delete)
        // userList may be null, so removal runs only when it holds entries; the adapter is
        // refreshed either way.
        userAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!userList.isNullOrEmpty()) userList?.removeAt(position)
            userAdapter.setList(userList)
            userAdapter.notifyItemChanged(position)
        }
        return userAdapter
    }

    fun selectedMerchant(activity: Activity) {
        startActivity(activity, MerchantListActivity::class.java)
    }


    fun onSign(activity: Activity) {
        startActivity(activity, CustomCameraActivity::class.java)
    }

    /**
     * The soft keyboard is hidden first so it does not cover the picker.
     */
    fun onSelectTime(activity: Activity, type: Int) {
        KeyboardUtils.hideSoftInput(activity)
        PickerViewUtil().selectTime(activity, object : OnSelectDateListener {
            override fun onDate(date: Date) {
                // Keeps minute precision in 24-hour time and drops the seconds.
                val s = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
                // A type of 1 fills startTime; any other value fills endTime.
                if (1 == type) {
                    startTime.value = s
                } else {
                    endTime.value = s
                }
            }
        })
    }

    fun visitors(activity: Activity) {
        val intent = Intent()
        // The same string is passed as both title and type.
        intent.putExtra("title","陪访对象")
        intent.putExtra("type","陪访对象")
        startActivity(activity, CreateGroupActivity::class.java, intent)
    }

    fun confirm(activity: Activity){
        val merchantName = merchantName.value
        val merchantCode = merchantCode.value
        val type = visitMode.value
        val iskp = isKp.value
        val mStartTime = startTime.value
        val mEndTime = endTime.value
        val mRemark = remark.value

        // The merchant check passes if either the name or the code is non-empty.
        if (merchantName.isNullOrEmpty()){
            if (merchantCode.isNullOrEmpty()){
                ToastUtils.showLong("请选择商户")
                return
            }
        }
        // Checks run in order (merchant, photos, start time, end time, users, remark), and the
        // first failure shows a toast and stops. The order of the two times is not compared.
        if (signList.isEmpty()){
            ToastUtils.showLong("请去打卡拍照")
            return
        }
        if (mStartTime.isNullOrEmpty()){
            ToastUtils.showLong("请选择开始时间")
            return
        }
        if (mEndTime.isNullOrEmpty()){
            ToastUtils.showLong("请选择结束时间")
            return
        }

        if (userList.isNullOrEmpty()){
            ToastUtils.showLong("请选择陪访对象")
            return
        }
        if (mRemark.isNullOrEmpty()){
            ToastUtils.showLong("请选择输入备注")
            return
        }
        // The loading dialog is dismissed in the callback, on both success and failure.
        val layer = LoadingDialog.loadingDialog()
        val param = HashMap<String, Any>()
        param["customerCode"] = merchantCode.toString()
        param["customerName"] = merchantName.toString()
        param["followClockRecordsList"] = signList
        param["followType"] = type.toString()
        param["kpType"] = iskp.toString()
        param["startTime"] = mStartTime.toString()
        param["endTime"] = mEndTime.toString()
        // The earlier userList check has already returned if the list is null, so the value here
        // is non-null.
        param["followLogUserInfoList"] = userList!!
        param["remark"] = mRemark.toString()
        // Both lists go into the map as objects rather than strings.
        HttpRequest.getInstance().sign(param, object : SimpleHttpCallBack<Any> {
            override fun onCallBack(isSuccess: Boolean, t: Any?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                layer.dismiss()
                if (isSuccess) {
                    ToastUtils.showLong("签到成功！")
                    // Only a successful request closes the screen; on failure the form stays
                    // filled so the user can retry, and the toast shows the exception message.
                    activity.finish()
                } else {
                    ToastUtils.showLong("签到失败：${e?.message}")
                }
            }
        })
    }

}
