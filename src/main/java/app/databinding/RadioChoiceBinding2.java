/*
 * Binds a small choice layout to the fields of RadioChoiceBinding: a title, a RadioGroup and a
 * button inside a ConstraintLayout root. mapBindings fills four slots. Slots 1 to 3 go to the
 * superclass in reverse slot order, and slot 0 is kept here as mRootView. No variables are bound,
 * so setVariable returns true for any id and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.ViewIds;

public class RadioChoiceBinding2 extends RadioChoiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.choice_title, 1);
        sViewsWithIds.put(ViewIds.choice_radio_group, 2);
        sViewsWithIds.put(ViewIds.choice_button, 3);
    }
    /**
     * Holds the root from slot 0, which the superclass constructor does not take.
     */
    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1L;

    public RadioChoiceBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private RadioChoiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (RadioGroup) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the tag on the root before setRootTag stores this binding on it.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
