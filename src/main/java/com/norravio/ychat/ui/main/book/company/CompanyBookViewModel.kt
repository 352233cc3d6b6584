/*
 * Supplies the company book list. initAdapter creates a BookAdapter with no header row, and
 * queryData fills it from the organ list request. The adapter is a lateinit field set only in
 * initAdapter, so that call has to come before queryData's callback fires. A tap on a row's rlItem
 * view opens DepartmentMemberActivity for that organ.
 */
package com.norravio.ychat.ui.main.book.company

import android.app.Activity
import android.content.Intent
import com.norravio.ychat.R
import com.norravio.ychat.adapter.BookAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.OrganBean
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.ui.main.book.member.DepartmentMemberActivity
import java.util.ArrayList

class CompanyBookViewModel : BaseViewModel() {
    lateinit var adapter: BookAdapter

    fun initAdapter(activity: Activity): BookAdapter {
        adapter = BookAdapter()
        adapter.addChildClickViewIds(R.id.rlItem)
        adapter.setOnItemChildClickListener { adapter, _, position ->
            val organBean = adapter.data[position] as OrganBean
            val intent = Intent()
            intent.putExtra("organ_code", organBean.code)
            intent.putExtra("organ_name", organBean.name)
            startActivity(activity, DepartmentMemberActivity::class.java, intent)
        }
        return adapter
    }

    fun queryData() {
        // The request carries an empty parameter map.
        HttpRequest.getInstance().queryOrganList(hashMapOf(), object : SimpleHttpCallBack<ArrayList<OrganBean>> {
            override fun onCallBack(isSuccess: Boolean, t: ArrayList<OrganBean>?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                if (isSuccess) {
                    // Shows the childrens of the first returned organ, or no rows for an empty
                    // list. When the call fails, the existing rows stay.
                    adapter.setList(t!!.firstOrNull()?.childrens)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }
}
