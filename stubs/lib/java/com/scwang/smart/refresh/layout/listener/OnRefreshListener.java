// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout): the served build is compiled against
// the old support library and cannot run with androidx. Called when a refresh starts.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
