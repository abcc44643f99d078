/*
 * Connects an inflated edit-form layout to the view fields declared in LoginFormBinding.
 * mapBindings fills a 13-slot array, with the root in slot 0 and the twelve id-mapped views in
 * slots 1 to 12. The private constructor casts the slots in the superclass's parameter order,
 * which differs from slot order: the confirm button in slot 12 is passed third. No variable is
 * bound, since setVariable returns true for any id without storing it and executeBindings only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.ViewIds;

public class EditFormBinding extends LoginFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.content_layout, 1);
        sViewsWithIds.put(ViewIds.header_layout, 2);
        sViewsWithIds.put(ViewIds.header_title, 3);
        sViewsWithIds.put(ViewIds.options_layout, 4);
        sViewsWithIds.put(ViewIds.first_option, 5);
        sViewsWithIds.put(ViewIds.second_option, 6);
        sViewsWithIds.put(ViewIds.input_layout, 7);
        sViewsWithIds.put(ViewIds.input_field, 8);
        sViewsWithIds.put(ViewIds.input_label, 9);
        sViewsWithIds.put(ViewIds.input_note, 10);
        sViewsWithIds.put(ViewIds.input_divider, 11);
        sViewsWithIds.put(ViewIds.confirm_button, 12);
    }
    /**
     * -1 keeps a pass pending from construction. invalidateAll then narrows it to bit 0x1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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
        // requestRebind schedules executeBindings instead of running it here, so
        // hasPendingBindings stays true until that pass runs.
        requestRebind();
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (AppCompatButton) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (EditText) bindings[8]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (View) bindings[11]
        );
        // Clears the tag on formLayout before setRootTag stores this binding on root.
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
