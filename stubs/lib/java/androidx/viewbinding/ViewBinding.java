// Stand-in for androidx.viewbinding (not served here): the type that permissionx's and
// BaseRecyclerViewAdapterHelper's view bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
