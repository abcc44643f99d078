/*
 * Binds fragment_messages: a recycler view and a no-content view reached by id, plus two included
 * layouts, a toolbar and a network-error panel, each exposed as its own child binding. mapBindings
 * fills a five-slot array: the root at 0, the two include bindings at 1 and 2 in the order given
 * to setIncludes, and the id views at 3 and 4. Invalidating, checking for pending work and
 * executing all pass on to both child bindings, toolbar first, so both redraw along with this one.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutNetworkErrorBinding;
import app.databinding.LayoutToolbarBinding;
import res.R;

/**
 * Binding for fragment_messages: recyclerView, textNoContent; includes toolbarLayout, layoutNetworkError.
 */
public class FragmentMessagesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The three arrays run in parallel: layout_toolbar goes to slot 1 and layout_network_error
        // to slot 2, both inside the root at slot 0. Changing one entry without the others would
        // put the wrong binding into a field.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "layout_network_error"}, new int[]{1, 2}, new int[]{R.layout.layout_toolbar, R.layout.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.textNoContent, 4);
    }

    @NonNull
    public final LayoutToolbarBinding toolbarLayout;

    @NonNull
    public final LayoutNetworkErrorBinding layoutNetworkError;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View textNoContent;

    private long mDirtyFlags = -1L;

    public FragmentMessagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, the same as the number of included bindings.
        super(bindingComponent, root, 2);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        this.layoutNetworkError = (LayoutNetworkErrorBinding) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.textNoContent = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Both include bindings are registered as children, so their rebind requests reach this
        // binding.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.layoutNetworkError);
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
        // Invalidates the toolbar, then the network-error panel, before scheduling this binding's
        // own rebind.
        toolbarLayout.invalidateAll();
        layoutNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the toolbar, then the network-error panel; the first one with pending work ends
        // the check with true.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutNetworkError.hasPendingBindings()) {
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
        // Runs each child's own bindings in the same order as in invalidateAll; this binding sets
        // no views itself.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(layoutNetworkError);
    }

    public static FragmentMessagesBinding bind(@NonNull View view) {
        return (FragmentMessagesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_messages);
    }
}
