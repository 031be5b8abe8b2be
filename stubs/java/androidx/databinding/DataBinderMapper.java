// Stand-in for the androidx data-binding runtime (not served at any version), written for this project.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id and its inflated root to the binding class generated for that layout. The app's
 * own mapper is com.baidu.merchantshop.DataBinderMapperImpl; DataBindingUtil looks it up.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Mappers of other modules that this one relies on; they are asked in turn when this one
     * does not know a layout.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
