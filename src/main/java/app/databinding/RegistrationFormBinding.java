/*
 * Binds a registration form layout with no includes: a title, two labels, three rows, a frame,
 * three inputs, four messages, a divider and a button. The public constructor maps the tree into
 * 18 slots. The private constructor passes all of them, including the root at slot 0, to the
 * superclass. It then clears the root's tag, stores the binding on the root and schedules a
 * rebind. No variables are bound, so each rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.ViewIds;

public class RegistrationFormBinding extends AbstractRegistrationFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.registrationFormContent, 1);
        sViewsWithIds.put(ViewIds.formTitle, 2);
        sViewsWithIds.put(ViewIds.registrationFormFirstRow, 3);
        sViewsWithIds.put(ViewIds.registrationFormFirstLabel, 4);
        sViewsWithIds.put(ViewIds.registrationFormSecondLabel, 5);
        sViewsWithIds.put(ViewIds.registrationFormFrame, 6);
        sViewsWithIds.put(ViewIds.registrationFormSecondRow, 7);
        sViewsWithIds.put(ViewIds.registrationFormFirstInput, 8);
        sViewsWithIds.put(ViewIds.registrationFormFirstMessage, 9);
        sViewsWithIds.put(ViewIds.registrationFormThirdRow, 10);
        sViewsWithIds.put(ViewIds.registrationFormSecondInput, 11);
        sViewsWithIds.put(ViewIds.registrationFormSecondMessage, 12);
        sViewsWithIds.put(ViewIds.registrationFormThirdInput, 13);
        sViewsWithIds.put(ViewIds.registrationFormThirdMessage, 14);
        // The fourth message has no matching input row. The superclass receives slot 15 ahead of
        // slot 14.
        sViewsWithIds.put(ViewIds.registrationFormFourthMessage, 15);
        sViewsWithIds.put(ViewIds.registrationFormDivider, 16);
        sViewsWithIds.put(ViewIds.formButton, 17);
    }

    /**
     * Starts with every bit set, and invalidateAll later sets it to 1. Only the zero check in
     * hasPendingBindings reads it.
     */
    private long dirtyFlags = -1L;

    public RegistrationFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RegistrationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is neither slot order nor fully grouped by type. It starts with the
        // two labels (slots 4, 5), then the button (17), the root (0) and content (1). Next come
        // the inputs (8, 11, 13), the frame (6), the rows (10, 7, 3), the remaining text views (9,
        // 12, 2, 15, 14) and finally the divider (16).
        super(bindingComponent, root, 0, (TextView) bindings[4],
                (TextView) bindings[5], (AppCompatButton) bindings[17], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1],
                (EditText) bindings[8], (EditText) bindings[11], (EditText) bindings[13], (FrameLayout) bindings[6], (LinearLayout) bindings[10],
                (LinearLayout) bindings[7], (LinearLayout) bindings[3], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[2],
                (TextView) bindings[15], (TextView) bindings[14], (View) bindings[16]);
        // rootLayout is the superclass field that received slot 0.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object o) {
        return true;
    }
}
