/*
 * Wraps each server endpoint the app calls in one method. The method turns a parameter map into a
 * JSON request body and calls the matching ApiServices method obtained from RetrofitUtils. It
 * hands the resulting Observable to observe2, which reports the outcome through the caller's
 * SimpleHttpCallBack. Chunked files go up as multipart parts through uploadSliceFile, and merge is
 * then called with a JSON map. uploadFile differs from the other endpoints: it builds its own
 * Retrofit with an UploadListener and uses its own observer, which passes the response data on as
 * a JSON string. jumpToUrl does no network work; it only appends identity and token query
 * parameters built from the stored user's login name.
 */
package com.norravio.ychat.network

import com.alibaba.fastjson.JSON
import com.norravio.ychat.bean.FileSliceBean
import com.norravio.ychat.bean.LoginResultBean
import com.norravio.ychat.bean.MerchantBean
import com.norravio.ychat.bean.MessageCountBean
import com.norravio.ychat.bean.OrganBean
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.WorkSpaceBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.listener.UploadListener
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.util.Base64Util
import com.norravio.ychat.util.UserInfoUtils
import com.blankj.utilcode.util.EncryptUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The constructor is private, so the one shared object in the companion is the only instance;
 * methods are stateless apart from what RetrofitUtils and UserInfoUtils hold.
 */
class HttpRequest<T> private constructor() {

    companion object {
        // Callers use both HttpRequest.instance and HttpRequest.getInstance(), with or without a
        // type argument; all three give this one instance.
        @JvmField
        val instance = HttpRequest<Any>()

        fun getInstance(): HttpRequest<Any> = instance

        @JvmName("getInstanceTyped")
        fun <R> getInstance(): HttpRequest<Any> = instance
    }

    /**
     * 构造请求体
     */
    private fun createRequestBody(map: Map<out String?, Any?>): RequestBody {
        // Request bodies are serialized with fastjson, while responses are parsed by the Gson
        // converter set up in RetrofitUtils.
        val jsonStr = JSON.toJSONString(map)
        val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
        // OkHttp encodes the string with the charset named in the media type, here UTF-8.
        return RequestBody.create(mediaType, jsonStr)
    }

    /**
     * 拼接跳转链接的identity和token
     */
    fun jumpToUrl(url: String): String {
        //用户信息
        val identity =
            Base64Util.stringToBase64(UserInfoUtils.getUserInfo().loginName)
        // The login name is read fresh from UserInfoUtils on each call; the token is the
        // lower-cased MD5 hex digest of a fixed prefix followed by that login name.
        val token = EncryptUtils.encryptMD5ToString("YOUR_TOKEN_SALT${UserInfoUtils.getUserInfo().loginName}").lowercase()
        // Parameters are joined with "?", so url is expected to carry no query part of its own.
        return "$url?identity=$identity&token=$token"
    }

    /**
     * 登录
     */
    fun login(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<LoginResultBean>) {
        val loginBody = createRequestBody(map)
        // The Retrofit Rx observable is cold: no request goes out until observe2 subscribes to it.
        val observable = RetrofitUtils.getApiService().login(loginBody)
        observe2(observable, callBack)
    }



    /**
     * 传文件
     */
    fun sendFile(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<Any>) {
        val imgBody = createRequestBody(map)
        // The file travels inside a JSON body built from the map, not as a multipart part as in
        // uploadSliceFile.
        observe2(RetrofitUtils.getApiService().sendFile(imgBody), callBack)
    }


    /**
     * 查询用户信息列表
     */
    fun queryUserInfoList(
        map: Map<out String?, Any?>,
        callBack: SimpleHttpCallBack<ArrayList<UserInfoBean>>
    ) {
        // Same pattern as the other endpoints: map to JSON body, call ApiServices, and let
        // observe2 decode the data into the callback's type.
        observe2(RetrofitUtils.getApiService().queryUserInfoList(createRequestBody(map)), callBack)
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<String>) {
        observe2(RetrofitUtils.getApiService().updateUserInfo(createRequestBody(map)), callBack)
    }

    /**
     * 查询用户列表
     */
    fun queryList(
        map: Map<out String?, Any?>,
        callBack: SimpleHttpCallBack<ArrayList<UserInfoBean>>
    ) {
        observe2(RetrofitUtils.getApiService().queryList(createRequestBody(map)), callBack)
    }

    /**
     * 查询组织架构列表
     */
    fun queryOrganList(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<ArrayList<OrganBean>>) {
        observe2(RetrofitUtils.getApiService().queryOrganList(createRequestBody(map)), callBack)
    }

    /**
     * 查询组织架构下的用户列表
     */
    fun queryUserListByOrganCode(
        map: Map<out String?, Any?>,
        callBack: SimpleHttpCallBack<ArrayList<OrganBean>>
    ) {
        observe2(
            RetrofitUtils.getApiService().queryUserListByOrganCode(createRequestBody(map)),
            callBack
        )
    }

    /**
     * 查询群聊列表
     */
    fun queryGroupList(
        map: Map<out String?, Any?>,
        callBack: SimpleHttpCallBack<ArrayList<MultiGroup>>
    ) {
        observe2(RetrofitUtils.getApiService().queryGroupList(createRequestBody(map)), callBack)
    }

    /**
     * 创建群聊
     */
    fun createGroup(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<MultiGroup>) {
        observe2(RetrofitUtils.getApiService().createGroup(createRequestBody(map)), callBack)
    }

    /**
     * 查询消息数量
     */
    fun queryObtionMessageCount(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<MessageCountBean>) {
        observe2(RetrofitUtils.getApiService().queryObtionMessageCount(createRequestBody(map)), callBack)
    }

    /**
     * 获取单聊消息
     */
    fun obtionSingleMessage(
        map: Map<out String?, Any?>,
        callBack: SimpleHttpCallBack<ArrayList<ChatInfo>>
    ) {
        observe2(RetrofitUtils.getApiService().obtionSingleMessage(createRequestBody(map)), callBack)
    }

    /**
     * 获取群聊消息
     */
    fun obtionGroupMessage(
        map: Map<out String?, Any?>,
        callBack: SimpleHttpCallBack<ArrayList<ChatInfo>>
    ) {
        observe2(RetrofitUtils.getApiService().obtionGroupMessage(createRequestBody(map)), callBack)
    }

    /**
     * 查询工作台列表
     */
    fun queryListWorkspace(
        map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<ArrayList<WorkSpaceBean>>
    ) {
        observe2(RetrofitUtils.getApiService().queryListWorkspace(createRequestBody(map)), callBack)
    }

    /**
     * 查询群成员列表
     */
    fun queryGroupMemberList(
        map: Map<out String?, Any?>,
        callBack: SimpleHttpCallBack<ArrayList<MultiGroupMember>>
    ) {
        observe2(RetrofitUtils.getApiService().queryGroupMemberList(createRequestBody(map)), callBack)
    }

    /**
     * 添加群成员
     */
    fun addMember(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<Any>) {
        observe2(RetrofitUtils.getApiService().addMember(createRequestBody(map)), callBack)
    }

    /**
     * 删除群成员
     */
    fun delMember(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<Any>) {
        observe2(RetrofitUtils.getApiService().delMember(createRequestBody(map)), callBack)
    }

    /**
     * 修改群名称
     */
    fun modifyGroupName(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<Any>) {
        // Calls the modifyGroupNameAndNotice endpoint; which fields change depends only on the
        // keys the caller puts in the map.
        observe2(RetrofitUtils.getApiService().modifyGroupNameAndNotice(createRequestBody(map)), callBack)
    }

    /**
     * 查询群聊公告
     */
    fun queryGroupNotice(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<MultiGroup>) {
        observe2(RetrofitUtils.getApiService().queryGroupNotice(createRequestBody(map)), callBack)
    }


    /**
     * 上传文件（分片）
     */
    fun uploadSliceFile(body: MultipartBody.Part, callBack: SimpleHttpCallBack<FileSliceBean>) {
        // The multipart part is passed through unchanged, with no JSON conversion; the reply is
        // decoded as a FileSliceBean.
        observe2(RetrofitUtils.getApiService().uploadSliceFile(body), callBack)
    }

    /**
     * 合并分片上传的文件
     */
    fun merge(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<Any>) {
        observe2(RetrofitUtils.getApiService().merge(createRequestBody(map)), callBack)
    }

    /**
     * 修改登录密码
     */
    fun modifyLoginPwd(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<Any>) {
        observe2(RetrofitUtils.getApiService().modifyLoginPwd(createRequestBody(map)), callBack)
    }

    /**
     * 查询聊天用户信息
     */
    fun queryChatUserInfo(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<UserInfoBean>) {
        observe2(RetrofitUtils.getApiService().queryChatUserInfo(createRequestBody(map)), callBack)
    }

    /**
     * 查询商户列表
     */
    fun queryMerchantList(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<ArrayList<MerchantBean>>) {
        observe2(RetrofitUtils.getApiService().queryMerchantList(createRequestBody(map)), callBack)
    }

    /**
     * 添加商户
     */
    fun addMerchant(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<Any>) {
        observe2(RetrofitUtils.getApiService().addMerchant(createRequestBody(map)), callBack)
    }

    /**
     * 个人签到
     */
    fun sign(map: Map<out String?, Any?>, callBack: SimpleHttpCallBack<Any>) {
        observe2(RetrofitUtils.getApiService().sign(createRequestBody(map)), callBack)
    }

    /**
     * 文件上传
     */
    fun uploadFile(
        map: Map<out String?, Any?>,
        callBack: SimpleHttpCallBack<Any>,
        uploadListener: UploadListener
    ) {
        val imgBody = createRequestBody(map)
        // A fresh Retrofit and OkHttp client are built per upload so that UploadInterceptor can
        // report progress to uploadListener; the shared client's logging and timeouts do not
        // apply.
        val service = RetrofitUtils.getRetrofit(uploadListener).create(ApiServices::class.java)
        val observable = service.uploadFile(imgBody)

        // Work is subscribed on the IO scheduler; the last observeOn decides where callbacks
        // arrive, so they reach callBack on the Android main thread.
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<Any>> {
                // Rx calls either onComplete or onError, so onCompleted does not run after a
                // failure.
                override fun onComplete() {
                    callBack.onCompleted()
                }

                // onSubscribe runs on the thread that called uploadFile, before the request
                // starts, so onStart fires first.
                override fun onSubscribe(d: Disposable) {
                    callBack.onStart()
                }

                override fun onNext(t: Response<Any>) {
                    // Success needs code 200 and the message "SUCCESS". Unlike observe2, data is
                    // re-serialized to a JSON string, so callers receive text rather than a typed
                    // object.
                    if (200 == t.code && "SUCCESS" == t.message) {
                        callBack.onCallBack(true, JSON.toJSONString(t.data), null)
                    } else {
                        // A server-reported failure is wrapped in a Throwable carrying the server
                        // message, so it goes through the same ApiException.handleException path
                        // as transport errors.
                        callBack.onCallBack(
                            false,
                            JSON.toJSONString(t.data),
                            ApiException.handleException(Throwable(t.message))
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // Transport or parse errors carry no response, so data is null here.
                    callBack.onCallBack(false, null, ApiException.handleException(e))
                }

            })
    }
}
