/*
 * Declares the HTTP endpoints of the chat backend as a Retrofit service. Almost every method POSTs
 * a RequestBody that the caller builds, sends it as the raw body, and gets back an RxJava
 * Observable of the package's Response wrapper around a typed result. Relative paths resolve
 * against the base URL given where Retrofit builds this service. Chunked upload takes one
 * multipart part per call to uploadSliceFile, which answers with a FileSliceBean, while merge
 * posts its own body. sendFile and uploadFile target the same path, and so do queryList and
 * queryUserInfoList, so each pair sends to one endpoint. download is the only method that returns
 * a Call instead of an Observable.
 */
package com.norravio.ychat.network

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

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit creates the implementation at runtime through Retrofit.create. With the RxJava2 call
 * adapter each Observable is cold, so no request is sent until something subscribes, and every new
 * subscription sends the request again.
 */
interface ApiServices {

    /**
     * 登录
     */
    @POST("userInfo/login")
    fun login(@Body param: RequestBody): Observable<Response<LoginResultBean>>

    /**
     * 修改登录密码
     */
    @POST("userInfo/updatePwd")
    fun modifyLoginPwd(@Body param: RequestBody): Observable<Response<Any>>

    /**
     * 根据用户名称查询
     */
    @POST("userInfo/queryList")
    fun queryList(@Body param: RequestBody): Observable<Response<ArrayList<UserInfoBean>>>

    /**
     * 查询参会人员
     */
    @POST("userInfo/queryUserListByOrganCode")
    fun queryUserListByOrganCode(@Body param: RequestBody): Observable<Response<ArrayList<OrganBean>>>


    /**
     * 查询消息列表
     */
    @POST("imMessage/obtionSingleMessage")
    fun obtionSingleMessage(@Body param: RequestBody): Observable<Response<ArrayList<ChatInfo>>>

    /**
     * 查询群聊消息列表
     */
    @POST("imMessage/obtionGroupMessage")
    fun obtionGroupMessage(@Body param: RequestBody): Observable<Response<ArrayList<ChatInfo>>>

    /**
     * 获取单体聊天会话数量
     */
    @POST("imMessage/obtionMessageCount")
    fun queryObtionMessageCount(@Body param: RequestBody): Observable<Response<MessageCountBean>>

    /**
     * 用户会话
     */
    @POST("userInfo/queryOne")
    fun queryChatUserInfo(@Body param: RequestBody): Observable<Response<UserInfoBean>>

    /**
     * 创建群聊
     */
    @POST("multiGroup/create")
    fun createGroup(@Body param: RequestBody): Observable<Response<MultiGroup>>

    /**
     * 查询群聊信息
     */
    @POST("multiGroup/queryOne")
    fun queryGroupNotice(@Body param: RequestBody): Observable<Response<MultiGroup>>

    /**
     * 查询群聊成员列表
     */
    @POST("multiGroupMember/queryList")
    fun queryGroupMemberList(@Body param: RequestBody): Observable<Response<ArrayList<MultiGroupMember>>>


    /**
     * 更新用户信息
     */
    @POST("userInfo/update")
    fun updateUserInfo(@Body param: RequestBody): Observable<Response<String>>


    /**
     * 查询会话列表
     */
    @POST("multiGroup/queryMyGroup")
    fun queryGroupList(@Body param: RequestBody): Observable<Response<ArrayList<MultiGroup>>>

    /**
     * 查询工作空间
     */
    @POST("workspace/queryWorkspaceList")
    fun queryListWorkspace(@Body param: RequestBody): Observable<Response<ArrayList<WorkSpaceBean>>>


    /**
     * 查询用户列表
     */
    @POST("userInfo/queryList")
    fun queryUserInfoList(@Body param: RequestBody): Observable<Response<ArrayList<UserInfoBean>>>


    /**
     * 查询机构列表
     */
    @POST("organ/queryTreeList")
    fun queryOrganList(@Body param: RequestBody): Observable<Response<ArrayList<OrganBean>>>

    /**
     * 添加商户
     */
    @POST("customer/add")
    fun addMerchant(@Body param: RequestBody): Observable<Response<Any>>

    /**
     * 查询商户列表
     */
    @POST("customerUserInfo/queryList")
    fun queryMerchantList(@Body param: RequestBody): Observable<Response<ArrayList<MerchantBean>>>

    /**
     * 发送文件
     */
    @POST("upload/sendFile")
    fun sendFile(@Body param: RequestBody): Observable<Response<Any>>

    /**
     * 签到
     */
    @POST("customerFollowLog/add")
    fun sign(@Body param: RequestBody): Observable<Response<Any>>

    /**
     * 添加群成员
     */
    @POST("multiGroup/addMember")
    fun addMember(@Body param: RequestBody): Observable<Response<Any>>

    /**
     * 删除群成员
     */
    @POST("multiGroup/delMemeber")
    fun delMember(@Body param: RequestBody): Observable<Response<Any>>

    /**
     * 修改群聊名字
     */
    @POST("multiGroup/modify")
    fun modifyGroupNameAndNotice(@Body param: RequestBody): Observable<Response<Any>>

    /**
     * 上传文件
     */
    @POST("upload/sendFile")
    fun uploadFile(@Body param: RequestBody): Observable<Response<Any>>

    /**
     * 分片上传文件
     */
    @Multipart
    @POST("upload/uploadFile")
    fun uploadSliceFile(@Part file: MultipartBody.Part): Observable<Response<FileSliceBean>>

    /**
     * 合并文件
     */
    @POST("upload/merge")
    fun merge(@Body body: RequestBody): Observable<Response<Any>>

    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>


}
