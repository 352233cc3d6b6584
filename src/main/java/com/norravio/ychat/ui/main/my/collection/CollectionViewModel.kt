/*
 * Holds the collection list adapter. initAdapter creates it, stores it and returns that same
 * instance to the caller.
 */
package com.norravio.ychat.ui.main.my.collection

import android.app.Activity
import com.norravio.ychat.adapter.CollectionAdapter
import com.norravio.ychat.base.BaseViewModel

class CollectionViewModel : BaseViewModel() {

    lateinit var adapter: CollectionAdapter

    fun initAdapter(activity: Activity): CollectionAdapter {
        adapter = CollectionAdapter()
        return adapter;
    }

    fun requestData() {

    }
}
