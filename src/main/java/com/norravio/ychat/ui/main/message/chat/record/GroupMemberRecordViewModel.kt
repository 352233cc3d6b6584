/*
 * Backs a group chat-record screen with a member list that can be filtered by name, plus
 * per-member message, image and file lists read from the local chat store. Each list has an init
 * method that builds its adapter and click handler, and a query method that fills it. The init has
 * to run first because the adapters are lateinit. The query methods share chatObjectCode and the
 * noMessage LiveData, which each sets to whether its list came back empty.
 */
package com.norravio.ychat.ui.main.message.chat.record

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravio.ychat.R
import com.norravio.ychat.adapter.FileRecordAdapter
import com.norravio.ychat.adapter.ImageVideoRecordAdapter
import com.norravio.ychat.adapter.QueryRecordAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.ChatFileBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.message.chat.ChatActivity
import com.norravio.ychat.ui.main.message.chat.bigPic.ShowBigPictureActivity
import com.norravio.ychat.util.FileUtil
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.LoadingDialog

class GroupMemberRecordViewModel : BaseViewModel() {
    /**
     * Sent as groupCode when loading members and passed as the conversation key to every local
     * query, so it must be set before requestData or any query method.
     */
    var chatObjectCode = ""
    /**
     * Put into the intent on member and record clicks, so it must be assigned before the user can
     * tap a row, or reading it throws.
     */
    lateinit var chatList: ChatList
    var senderCode = ""
    lateinit var adapter: BaseQuickAdapter<MultiGroupMember, BaseViewHolder>
    /**
     * Full, unfiltered member list that search filters from; requestData appends to it without
     * clearing, so a second call duplicates members.
     */
    var dataList = arrayListOf<MultiGroupMember>()
    fun initAdapter(activity: Activity): BaseQuickAdapter<MultiGroupMember, BaseViewHolder> {
        adapter = object : BaseQuickAdapter<MultiGroupMember, BaseViewHolder>(R.layout.adapter_record_group_member) {
            override fun convert(holder: BaseViewHolder, item: MultiGroupMember) {
                holder.setText(R.id.tvName, item.userName)
                ImageUtils.load(context, "${item.userLogo}", holder.getView(R.id.imgHead))
            }
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Reads from the adapter's current data, which after a search is the filtered
                // list, so the position maps to the member actually shown.
                val member = adapter.data[position] as MultiGroupMember
                val intent = Intent()
                intent.putExtra("chatList", chatList)
                intent.putExtra("senderCode", member.userCode)
                startActivity(activity, MemberRecordActivity::class.java, intent)
            }
        })
        return adapter
    }

    fun requestData() {
        val loadingDialog = LoadingDialog.loadingDialog()
        HttpRequest.getInstance().queryGroupMemberList(
            hashMapOf<String, Any>("groupCode" to chatObjectCode),
            object : SimpleHttpCallBack<ArrayList<MultiGroupMember>> {
                override fun onCallBack(
                    isSuccess: Boolean,
                    t: ArrayList<MultiGroupMember>?,
                    e: ApiException?
                ) {
                    // The dialog is dismissed and the adapter reset on both success and failure;
                    // on failure t is null and the list keeps whatever it held.
                    super.onCallBack(isSuccess, t, e)
                    loadingDialog.dismiss()
                    t?.let {
                        dataList.addAll(it)
                    }
                    adapter.setList(dataList)
                    adapter.notifyDataSetChanged()
                }
            })
    }

    fun search(searchResult: String) {
        // With no members loaded, search leaves the adapter as it is.
        if (dataList.size == 0) {
            return
        }
        if (searchResult.isEmpty()) {
            adapter.setList(dataList)
        } else {
            val temp = arrayListOf<MultiGroupMember>()
            dataList.forEach {
                // Case-sensitive substring match, so "an" keeps "Dan" but not "Andy"; every loaded
                // member needs a non-null userName here.
                if (it.userName!!.contains(searchResult)) {
                    temp.add(it)
                }
            }
            adapter.setList(temp)
        }
        adapter.notifyDataSetChanged()
    }

    var chatInfoList = arrayListOf<ChatInfo>()
    var noMessage = MutableLiveData<Boolean>()
    private lateinit var recordAdapter: QueryRecordAdapter
    fun initRecordAdapter(activity: Activity): QueryRecordAdapter {
        recordAdapter = QueryRecordAdapter()
        recordAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, moveToIndex: Int) {
                val intent = Intent()
                intent.putExtra("chat_list_info", chatList)
                // The row position indexes chatInfoList, because recordAdapter displays that same
                // list.
                intent.putExtra("moveToIndex", moveToIndex)
                intent.putExtra("dataList", chatInfoList)
                startActivity(activity, ChatActivity::class.java, intent)
            }
        })
        return recordAdapter
    }

    fun queryMessageData() {
        // Loads only messages sent by senderCode in this group; the cast requires the DAO to
        // return an ArrayList.
        chatInfoList = ChatInfoDao().queryGroupMemberMessage(chatObjectCode, senderCode) as ArrayList<ChatInfo>
        // Observers use this to swap the list for an empty-state view.
        noMessage.value = chatInfoList.isEmpty()
        recordAdapter.setList(chatInfoList)
        recordAdapter.notifyDataSetChanged()
    }

    var imageList = arrayListOf<ChatInfo>()
    lateinit var imageAdapter: ImageVideoRecordAdapter
    fun queryImageVideoMessage() {
        // Reads every "image" message in the conversation, regardless of sender.
        imageList = ChatInfoDao().queryMessageForMessageType(chatObjectCode,"image") as ArrayList<ChatInfo>
        noMessage.value = imageList.isEmpty()
        imageAdapter.setList(imageList)
        imageAdapter.notifyDataSetChanged()
    }

    fun initImageVideoAdapter(activity: Activity): ImageVideoRecordAdapter {
        imageAdapter = ImageVideoRecordAdapter()
        imageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Collects the content of every image in list order, so the clicked position also
                // indexes into imageUrls and the viewer can open at that picture.
                val imageUrls = arrayListOf<String?>()

                imageList.forEach {
                    imageUrls.add(it.messageContent)
                }
                val intent = Intent()
                intent.putExtra("extra_view_avatar_url", imageUrls)
                intent.putExtra("index", position)

                startActivity(activity, ShowBigPictureActivity::class.java, intent)
            }
        })
        return imageAdapter
    }

    var fileList = arrayListOf<ChatInfo>()
    private lateinit var fileRecordAdapter: FileRecordAdapter
    fun queryFileMessage() {
        fileList = ChatInfoDao().queryMessageForMessageType(chatObjectCode, "file") as ArrayList<ChatInfo>
        noMessage.value = fileList.isEmpty()
        fileRecordAdapter.setList(fileList)
        fileRecordAdapter.notifyDataSetChanged()
    }

    fun initFileAdapter(activity: Activity): FileRecordAdapter {
        fileRecordAdapter = FileRecordAdapter()
        fileRecordAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.data[position] as ChatInfo
                // A record with empty content is ignored silently, while content that parses but
                // has no URL shows a toast.
                if (item.messageContent.isEmpty()) {
                    return
                }
                // The content is stored as JSON describing the file, and its fileUrl is what gets
                // opened.
                val fileBean = JSON.parseObject(item.messageContent, ChatFileBean::class.java)
                if (fileBean == null || StringUtils.isEmpty(fileBean.fileUrl)) {
                    ToastUtils.showLong("文件不存在")
                    return
                }
                FileUtil.openFile(activity, "${fileBean.fileUrl}")
            }
        })
        return fileRecordAdapter
    }

    /**
     * Filters fileList by the file name parsed from each record's JSON content, the file
     * counterpart of search.
     */
    fun searchResult(result: String) {
        if (fileList.isEmpty()) {
            return
        }
        if (result.isEmpty()) {
            // An empty query restores the full list, which is known to be non-empty, so the empty
            // state is cleared.
            noMessage.value = false
            fileRecordAdapter.setList(fileList)
        } else {
            val temp = arrayListOf<ChatInfo>()
            for (index in 0 until fileList.size) {
                // A record with no content has no file name to match and is skipped.
                if (fileList[index].messageContent.isEmpty()) {
                    noMessage.value = false
                    fileRecordAdapter.setList(fileList)
                    continue
                } else {
                    // Each non-empty content must parse to a bean with a non-null fileName;
                    // searching "pdf" keeps "report.pdf" but not "REPORT.PDF".
                    val fileBean = JSON.parseObject(fileList[index].messageContent, ChatFileBean::class.java)
                    if (fileBean.fileName!!.contains(result)) {
                        temp.add(fileList[index])
                    }
                }
            }
            // noMessage is true only when nothing matched.
            noMessage.value = temp.isEmpty()
            fileRecordAdapter.setList(temp)
        }
        fileRecordAdapter.notifyDataSetChanged()
    }
}
