/*
 * Wraps an inflated start layout and exposes its three buttons as typed fields. mapBindings
 * collects the root and the buttons into a four-slot array, and the private constructor casts
 * slots 1 to 3 before registering this binding on the root. With no variables, the rebind methods
 * only set, test and clear mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for activity_start: btnStart, signIn, btnSkip.
 */
public class ActivityStartBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The buttons take slots 1 to 3 in this order, and slot 0 is the root.
        sViewsWithIds.put(R.id.btnStart, 1);
        sViewsWithIds.put(R.id.signIn, 2);
        sViewsWithIds.put(R.id.btnSkip, 3);
    }

    @NonNull
    public final MaterialButton btnStart;

    @NonNull
    public final MaterialButton signIn;

    @NonNull
    public final MaterialButton btnSkip;

    /**
     * -1L sets every bit, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the highest slot (3) plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each of these ids must be a MaterialButton in the layout, or its cast throws.
        this.btnStart = (MaterialButton) bindings[1];
        this.signIn = (MaterialButton) bindings[2];
        this.btnSkip = (MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work pending until the scheduled executeBindings clears it.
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
            // No view takes data, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

}
