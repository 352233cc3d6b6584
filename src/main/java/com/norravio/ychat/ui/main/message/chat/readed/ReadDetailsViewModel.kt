/*
 * Shows who has and has not read a group chat message. queryData fetches the group's members from
 * the server and splits them into read and unread ChatBack entries by matching them against
 * locally stored read records. It then fills the shared adapter and adds a header that describes
 * the message. initAdapter must run and chatInfo must be set before queryData, because both are
 * reached through nullable fields and calls on a null adapter are skipped. The header's two tabs
 * switch the adapter between readList and unreadList through refreshData.
 */
package com.norravio.ychat.ui.main.message.chat.readed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.ChatFileBean
import com.norravio.ychat.bean.chat.ChatTextBean
import com.norravio.ychat.bean.db.ChatBack
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.dao.ChatBackDao
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.util.ChatMessageUtil
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.TimeUtil
import com.norravio.ychat.util.UserInfoUtils

class ReadDetailsViewModel : BaseViewModel() {
    /**
     * Members that match a local read record, filled by queryData and shown when refreshData
     * receives 1.
     */
    private val readList = ArrayList<ChatBack>()
    /**
     * Members with no matching read record, shown for any other refreshData type.
     */
    private val unreadList = ArrayList<ChatBack>()
    var chatInfo:ChatInfo? = null
    /**
     * Created by initAdapter; the other methods reach it through safe calls, so they update
     * nothing until it exists.
     */
    var adapter : BaseQuickAdapter<ChatBack,BaseViewHolder>? = null

    fun initAdapter(): BaseQuickAdapter<ChatBack, BaseViewHolder> {

        // Each row shows a member's name and avatar, taken from the ChatBack that queryData built.
        adapter = object :BaseQuickAdapter<ChatBack,BaseViewHolder>(R.layout.adapter_record_group_member){
            override fun convert(holder: BaseViewHolder, item: ChatBack) {
                holder.setText(R.id.tvName,item.userName)
                ImageUtils.load(context,item.userLogo,holder.getView(R.id.imgHead))
            }
        }

        // The non-null assertion holds because the field was assigned just above; a tap opens the
        // tapped member's details by userCode.
        this.adapter!!.setOnItemClickListener { adapter, view, position ->
            val chatBack = adapter.getItem(position) as ChatBack
            ChatMessageUtil().jumpToUserDetailsInfo(view.context,chatBack.userCode)
        }

        return adapter!!
    }

    /**
     * 添加头部View
     */
    private fun addHeaderView(context :Context){
        val headView =
            LayoutInflater.from(context).inflate(R.layout.item_read_details_head_view, null)
        val tvUserName = headView.findViewById<TextView>(R.id.tv_user_name)
        val tvDate = headView.findViewById<TextView>(R.id.tv_date)
        val tvMsg = headView.findViewById<TextView>(R.id.tv_msg)
        val imgMsg = headView.findViewById<ImageView>(R.id.img_msg)
        val tvReadNumberPeople = headView.findViewById<TextView>(R.id.tv_read_number_people)
        val tvReadMsg = headView.findViewById<TextView>(R.id.tv_read_msg)
        val tvUnreadNumberPeople = headView.findViewById<TextView>(R.id.tv_unread_number_people)
        val tvUnreadMsg = headView.findViewById<TextView>(R.id.tv_unread_msg)
        val viewBottom1 = headView.findViewById<View>(R.id.viewBottom1)
        val viewBottom2 = headView.findViewById<View>(R.id.viewBottom2)

        // A null chatInfo, or any type other than text, image and file, leaves both message views
        // as the layout defines them. Text and file content is parsed from JSON into a bean, while
        // image content is passed as a string straight to the image loader.
        when (chatInfo?.messageType) {
            "text" -> {
                imgMsg.visibility = View.GONE
                tvMsg.visibility = View.VISIBLE
                val chatContent =
                    JSON.parseObject(chatInfo!!.messageContent, ChatTextBean::class.java)
                tvMsg.text = chatContent.text
            }
            "image" -> {
                imgMsg.visibility = View.VISIBLE
                tvMsg.visibility = View.GONE
                ImageUtils.load(context, chatInfo?.messageContent.toString(), imgMsg)
            }
            "file" -> {
                imgMsg.visibility = View.GONE
                tvMsg.visibility = View.VISIBLE
                val fileBean = JSON.parseObject(chatInfo!!.messageContent, ChatFileBean::class.java)
                tvMsg.text = "[文件]" + fileBean.fileName
            }
        }
        tvUserName.text = chatInfo?.senderName
        tvDate.text = TimeUtil.formatTime(chatInfo?.sendTime)
        // The counts are read once, when the header is built, so the header has to be added after
        // queryData fills both lists, as it is.
        tvReadNumberPeople.text = readList.size.toString()
        tvUnreadNumberPeople.text = unreadList.size.toString()

        // Tapping the read tab shows readList, turns that tab's texts black, shows its underline
        // and dims the unread tab; the unread handler below mirrors this.
        headView.findViewById<RelativeLayout>(R.id.rlRead).setOnClickListener {
            refreshData(1)
            tvReadNumberPeople.setTextColor(Color.BLACK)
            tvReadMsg.setTextColor(Color.BLACK)
            viewBottom1.visibility = View.VISIBLE
            tvUnreadNumberPeople.setTextColor(Color.parseColor("#9E9E9E"))
            tvUnreadMsg.setTextColor(Color.parseColor("#9E9E9E"))
            viewBottom2.visibility = View.GONE
        }

        headView.findViewById<RelativeLayout>(R.id.rlUnRead).setOnClickListener {
            refreshData(2)
            tvReadNumberPeople.setTextColor(Color.parseColor("#9E9E9E"))
            tvReadMsg.setTextColor(Color.parseColor("#9E9E9E"))
            viewBottom1.visibility = View.GONE
            tvUnreadNumberPeople.setTextColor(Color.BLACK)
            tvUnreadMsg.setTextColor(Color.BLACK)
            viewBottom2.visibility = View.VISIBLE
        }

        // Index 0 places the header above the member rows.
        adapter?.addHeaderView(headView,0)
    }

    /**
     * 查询数据
     */
    fun queryData(context: Context){
        // The dialog is dismissed at the end of the callback whether or not the request succeeded.
        val dialog = LoadingDialog.loadingDialog()
        HttpRequest.getInstance<Any>().queryGroupMemberList(
            HashMap<String, Any>().apply {
                put("groupCode", chatInfo?.chatObjectCode.toString())
            }, object : SimpleHttpCallBack<ArrayList<MultiGroupMember>> {
            override fun onCallBack(
                isSuccess: Boolean,
                response: ArrayList<MultiGroupMember>?,
                apiException: ApiException?
            ) {
                super.onCallBack(isSuccess, response, apiException)
                if (isSuccess){
                    //查询已读人数
                    val readNumberList = ChatBackDao().queryChatBackForGroupCode(chatInfo?.groupCode.toString(), chatInfo?.transactionId.toString())

                    if (response != null && response.isNotEmpty()) {
                        //取消自己 - 未读可能会存在自己，已读不会
                        for (i in response.indices) {
                            if (UserInfoUtils.getUserInfo().userCode == response[i].userCode) {
                                response.removeAt(i)
                                break
                            }
                        }
                        //确定已读人员
                        if (readNumberList != null && readNumberList.isNotEmpty()) {
                            // Each member is compared with every read record in turn. A match adds
                            // the member to readList with that record's transactionId and stops
                            // the inner loop. Reaching the last record without a match adds the
                            // member to unreadList with an empty transactionId. For example, with
                            // members A and B and records [B], A misses at k=0, and 0+1 equals the
                            // size 1, so A is unread; B matches at k=0 and is read.
                            for (i in response.indices){
                                for (k in readNumberList.indices) {
                                    if (response[i].userCode == readNumberList[k].userCode) {
                                        readList.add(ChatBackDao().generateBack(
                                            chatInfo?.chatObjectCode.toString(),readNumberList[k].transactionId,response[i]))
                                        break
                                    }
                                    if (k + 1 == readNumberList.size) {
                                        unreadList.add(ChatBackDao().generateBack(
                                            chatInfo?.chatObjectCode.toString(),"",response[i]))
                                    }
                                }
                            }
                        } else {
                            // No read records yet: every member is unread.
                            for (member in response) unreadList.add(ChatBackDao().generateBack(
                                chatInfo?.chatObjectCode.toString(),"",member))
                        }
                    }
                    // The read list is shown first, and the header is then built from the filled
                    // lists; if the request fails, neither step runs and no header is added.
                    refreshData(1)
                    addHeaderView(context)
                }
                dialog.dismiss()
            }
        })
    }

    /**
     * 刷新Adapter数据
     */
    fun refreshData(type: Int){
        // 1 selects readList; any other value, such as the 2 sent by the header's unread tab,
        // selects unreadList.
        if (1 == type){
            adapter?.setList(readList)
        }else{
            adapter?.setList(unreadList)
        }
        // Forces the rows to redraw after the list is swapped.
        adapter?.notifyDataSetChanged()
    }


}
