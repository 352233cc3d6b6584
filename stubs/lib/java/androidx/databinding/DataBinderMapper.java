// Stand-in for the androidx.databinding runtime (not served here): maps a layout id and its
// inflated views to the generated binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** Returns the binding for a layout of this module, or null for a foreign layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** Returns the layout id for a root tag such as "layout/activity_main_0", or 0. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; they are asked after this one. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
