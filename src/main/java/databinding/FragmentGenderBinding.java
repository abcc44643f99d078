/*
 * Holds typed references to the five id-bearing views of the fragment_gender layout: the next
 * button, two frame containers and two text views. The public constructor has mapBindings walk the
 * inflated tree into a six-slot array, with the root in slot 0 and slots 1 to 5 set by the id
 * table below. The private constructor then casts each slot into its field. The layout has no
 * variables, so a rebind only clears the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_gender: next, layoutWomen, layoutMen, textWomen, textMen.
 */
public class FragmentGenderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; if a slot number
        // changes here, the matching cast in the private constructor must change with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next, 1);
        sViewsWithIds.put(R.id.layoutWomen, 2);
        sViewsWithIds.put(R.id.layoutMen, 3);
        sViewsWithIds.put(R.id.textWomen, 4);
        sViewsWithIds.put(R.id.textMen, 5);
    }

    @NonNull
    public final MaterialButton next;

    @NonNull
    public final FrameLayout layoutWomen;

    @NonNull
    public final FrameLayout layoutMen;

    @NonNull
    public final TextView textWomen;

    @NonNull
    public final TextView textMen;

    /**
     * Nonzero while a rebind is pending; the constructor's invalidateAll replaces this start value
     * with 0x2, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentGenderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentGenderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.next = (MaterialButton) bindings[1];
        this.layoutWomen = (FrameLayout) bindings[2];
        this.layoutMen = (FrameLayout) bindings[3];
        this.textWomen = (TextView) bindings[4];
        this.textMen = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup of that view
        // returns it.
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

    /**
     * Binds an already inflated fragment_gender view through the default component; the cast
     * relies on the layout id passed here.
     */
    public static FragmentGenderBinding bind(@NonNull View view) {
        return (FragmentGenderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_gender);
    }
}
