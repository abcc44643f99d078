package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import im.delight.android.webview.AdvancedWebView;
import res.R;

/**
 * Binding for fragment_base_web_view: awvContainer, progress, urlPreview; includes toolbarLayout.
 */
public class FragmentBaseWebViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.awvContainer, 1);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.urlPreview, 4);
    }

    @NonNull
    public final AdvancedWebView awvContainer;

    @NonNull
    public final LayoutToolbarBinding toolbarLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final View urlPreview;

    private long mDirtyFlags = -1L;

    public FragmentBaseWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBaseWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.awvContainer = (AdvancedWebView) bindings[1];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[2];
        this.progress = (ProgressBar) bindings[3];
        this.urlPreview = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.toolbarLayout);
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
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(toolbarLayout);
    }

}
