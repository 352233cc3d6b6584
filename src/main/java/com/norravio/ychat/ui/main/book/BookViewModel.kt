/*
 * Builds and fills the list for the book tab. initAdapter creates the BookAdapter and must be
 * called first, because addHeaderView and the queryData callback both reach it through the
 * lateinit field. Tapping a row's rlItem view opens DepartmentMemberActivity for that organ, and
 * the header's two entries open the group list and the company book. queryData loads the organ
 * list over HTTP and replaces the rows when the call succeeds.
 */
package com.norravio.ychat.ui.main.book

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norravio.ychat.R
import com.norravio.ychat.adapter.BookAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.OrganBean
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.book.company.CompanyBookActivity
import com.norravio.ychat.ui.main.book.member.DepartmentMemberActivity
import com.norravio.ychat.ui.main.message.group.GroupListActivity
import com.norravio.ychat.util.getView
import java.util.ArrayList

class BookViewModel : BaseViewModel() {

    lateinit var adapter: BookAdapter

    fun initAdapter(activity: Activity): BookAdapter {
        adapter = BookAdapter()
        // Only taps on the rlItem view inside a row reach the child click listener below.
        adapter.addChildClickViewIds(R.id.rlItem)
        adapter.setOnItemChildClickListener { adapter, _, position ->
            val organBean = adapter.data[position] as OrganBean
            val intent = Intent()
            // The organ's code and name go to DepartmentMemberActivity as the organ_code and
            // organ_name extras.
            intent.putExtra("organ_code", organBean.code)
            intent.putExtra("organ_name", organBean.name)
            startActivity(activity, DepartmentMemberActivity::class.java, intent)
        }
        return adapter
    }

    fun addHeaderView(activity: Activity) {
        // The header is inflated without a parent, and the adapter then places it as its header at
        // index 0.
        val header = LayoutInflater.from(activity).inflate(R.layout.adapter_book_header_view, null)
        header.getView<LinearLayout>(R.id.llGroup).setOnClickListener {
            startActivity(activity, GroupListActivity::class.java)
        }
        header.getView<LinearLayout>(R.id.llMail).setOnClickListener {
            startActivity(activity, CompanyBookActivity::class.java)
        }
        adapter.addHeaderView(header, 0)
    }


    fun queryData() {
        // The request sends an empty parameter map. The callback runs when the call completes and
        // writes into the adapter, so initAdapter must already have run.
        HttpRequest.getInstance().queryOrganList(hashMapOf(), object : SimpleHttpCallBack<ArrayList<OrganBean>> {
            override fun onCallBack(isSuccess: Boolean, t: ArrayList<OrganBean>?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                if (isSuccess) {
                    // The rows shown are the childrens of the first returned organ, not the
                    // returned list itself; an empty list leaves no rows. When the call fails, the
                    // current rows stay as they are.
                    adapter.setList(t!!.firstOrNull()?.childrens)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }
}
