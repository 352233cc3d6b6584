package com.norravio.ychat.util

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.tencent.mmkv.MMKV
import com.norravio.ychat.bean.UserInfoBean

object UserInfoUtils {

    // Callers read it as a property too.
    val userInfo: UserInfoBean
        @JvmName("currentUserInfo") get() = getUserInfo()

    /**
     * Returns a default UserInfoBean when nothing is stored under "user_info", so callers get a
     * bean rather than null.
     */
    fun getUserInfo(): UserInfoBean {
        var userInfoBean = UserInfoBean()
        val mmkv = MMKV.defaultMMKV()
        val userInfo = mmkv.decodeString("user_info")
        if (!StringUtils.isEmpty(userInfo)) {
            userInfoBean = JSON.parseObject(userInfo, UserInfoBean::class.java)
        }
        return userInfoBean
    }

    /**
     * head 头像
     * name 用户名
     * phone 手机号
     */
    fun updateUserInfo(head: String, name: String, phone: String = "") {
        val mmkv = MMKV.defaultMMKV()
        val userInfo = mmkv.decodeString("user_info")

        // Without a stored record nothing is written. An empty head, name or phone keeps the stored value.
        if (!StringUtils.isEmpty(userInfo)) {
            val userInfoBean = JSON.parseObject(userInfo, UserInfoBean::class.java)
            if (!StringUtils.isEmpty(head)) {
                userInfoBean.logo = head
            }
            if (!StringUtils.isEmpty(name)) {
                userInfoBean.name = name
            }
            if (!StringUtils.isEmpty(phone)) {
                userInfoBean.phone = phone
                userInfoBean.loginName = phone
            }
            mmkv.encode("user_info", JSON.toJSONString(userInfoBean))
        }
    }
}
