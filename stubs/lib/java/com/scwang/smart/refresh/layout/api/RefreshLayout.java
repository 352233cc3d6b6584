// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout): the served build is compiled against
// the old support library and cannot run with androidx. The calls the project makes on a refresh layout.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();
}
