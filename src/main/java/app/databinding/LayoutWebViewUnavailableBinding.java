/*
 * Wraps the web view unavailable layout, exposing its root LinearLayout and an update button. A
 * binding comes either from the static inflate method or from the public constructor given an
 * already inflated root. The constructor maps the views into a two-slot array, takes the root from
 * slot 0 and the button from slot 1, registers on the root and schedules a first pass. There are
 * no variables, so the pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for layout_web_view_unavailable: llRoot, updateButton.
 */
public class LayoutWebViewUnavailableBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button needs an id entry, because the root LinearLayout is always slot 0 of the
        // array.
        sViewsWithIds.put(R.id.updateButton, 1);
    }

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final Button updateButton;

    private long mDirtyFlags = -1L;

    public LayoutWebViewUnavailableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutWebViewUnavailableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // llRoot is the root view itself, cast to LinearLayout, so the layout's root must be a
        // LinearLayout or construction throws ClassCastException.
        this.llRoot = (LinearLayout) bindings[0];
        this.updateButton = (Button) bindings[1];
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

    @NonNull
    public static LayoutWebViewUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot have the usual LayoutInflater meaning: with attachToRoot true, the
        // new view is added to root. The default binding component is used.
        return ViewDataBinding.<LayoutWebViewUnavailableBinding>inflateInternal(inflater, R.layout.layout_web_view_unavailable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
