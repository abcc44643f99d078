/*
 * Holds the views of a list row typed for a CalendarEvent but writes no values into them.
 * mapBindings finds three slots: the root ConstraintLayout plus two id-only views. executeBindings
 * only resets mDirtyFlags. invalidateAll sets a flag and requests a rebind, and hasPendingBindings
 * reports whether that flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.ViewIds;
import app.calendar.CalendarEvent;

public class ListItemBinding extends ViewBindingBase2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bg_view, 1);
        sViewsWithIds.put(ViewIds.calendar_tp_type, 2);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public ListItemBinding(DataBindingComponent bindingComponent,
                           View root) {
        // Three slots: 0 is the root, found by its binding tag, and 1 and 2 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[2], (View) bindings[1]
        );


        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root is kept in this class's own field rather than passed to the base class, and its
        // binding tag is cleared.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only viewState is accepted; any other id returns false.
        if (BindingVariableIds.viewState == variableId) {
            setViewState((CalendarEvent) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(CalendarEvent viewState) {
        this.mViewState = viewState;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
