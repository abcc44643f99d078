/*
 * Exposes typed references to four views of the pause-options layout, with no variables or bound
 * expressions. mapBindings fills a five-slot array whose slot 0 is the root and whose slots 1 to 4
 * follow the id table. The constructor casts those slots into final fields, then tags the root and
 * marks the binding dirty so one empty pass runs. executeBindings only clears the flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for layout_player_pause_options: btRefresh, btRetry, ivBackground, btSettings.
 */
public class LayoutPlayerPauseOptionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array index the constructor reads it back from; changing an index
        // here without changing the matching cast below assigns the wrong view.
        sViewsWithIds.put(R.id.btRefresh, 1);
        sViewsWithIds.put(R.id.btRetry, 2);
        sViewsWithIds.put(R.id.ivBackground, 3);
        sViewsWithIds.put(R.id.btSettings, 4);
    }

    @NonNull
    public final MaterialButton btRefresh;

    @NonNull
    public final MaterialButton btRetry;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final MaterialButton btSettings;

    private long mDirtyFlags = -1L;

    public LayoutPlayerPauseOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutPlayerPauseOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException during construction if the view found for this id is not a
        // MaterialButton.
        this.btRefresh = (MaterialButton) bindings[1];
        this.btRetry = (MaterialButton) bindings[2];
        this.ivBackground = (ImageView) bindings[3];
        this.btSettings = (MaterialButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules the pass rather than running it, so repeated calls before it runs coalesce
        // into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
