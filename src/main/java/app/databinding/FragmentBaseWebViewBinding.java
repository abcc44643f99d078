/*
 * Binds a web view screen: a root LinearLayout, an AdvancedWebView, a progress bar and a URL
 * preview text, plus two included layouts for a toolbar and a network error view. mapBindings
 * fills a 6-slot array with the includes at slots 2 and 5, and the constructor casts every slot
 * into a field. Invalidation, pending checks and execution all cover this binding and both
 * includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import im.delight.android.webview.AdvancedWebView;
import res.R;

/**
 * Binding for fragment_base_web_view: container, awvContainer, progress, urlPreview; includes toolbarLayout, noInternetLayout.
 */
public class FragmentBaseWebViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit under the root in slot 0 and land in slots 2 and 5. The views found by
        // id take slots 1, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "layout_network_error"}, new int[]{2, 5}, new int[]{R.layout.layout_toolbar, R.layout.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.awvContainer, 1);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.urlPreview, 4);
    }

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AdvancedWebView awvContainer;

    @NonNull
    public final LayoutToolbarBinding toolbarLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView urlPreview;

    @NonNull
    public final LayoutNetworkErrorBinding noInternetLayout;

    private long mDirtyFlags = -1L;

    public FragmentBaseWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentBaseWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count passed to ViewDataBinding.
        super(bindingComponent, root, 2);
        // container is slot 0, the root itself, which is why the same view has its tag cleared
        // right after the casts.
        this.container = (LinearLayout) bindings[0];
        this.awvContainer = (AdvancedWebView) bindings[1];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[2];
        this.progress = (ProgressBar) bindings[3];
        this.urlPreview = (TextView) bindings[4];
        this.noInternetLayout = (LayoutNetworkErrorBinding) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Registers both includes as children of this binding before the first invalidateAll
        // reaches them.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.noInternetLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Sets bit 0x2 here, invalidates both includes, and then schedules one rebind for the whole
     * tree.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding's own flags are set or when either include still has pending work.
     */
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
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears this binding's flags first, then executes the toolbar include before the network
     * error include.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(noInternetLayout);
    }

}
