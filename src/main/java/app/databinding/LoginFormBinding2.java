/*
 * Binds a login form layout that has no includes. The public constructor maps the tree into seven
 * slots: slot 0 is the root and slots 1 to 6 are the views listed by id. The private constructor
 * passes all seven to the superclass. After clearing the root's tag and storing the binding on the
 * root, it calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings only clears that flag, as no variables are bound.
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

public class LoginFormBinding2 extends AbstractLoginFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.loginFormContent, 1);
        sViewsWithIds.put(ViewIds.formTitle, 2);
        sViewsWithIds.put(ViewIds.loginFormInputRow, 3);
        sViewsWithIds.put(ViewIds.loginFormInput, 4);
        sViewsWithIds.put(ViewIds.loginFormMessage, 5);
        sViewsWithIds.put(ViewIds.formButton, 6);
    }

    public LoginFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not by slot number. For
        // example, slot 6 (the form button) comes first, and slot 1 (the content layout) second,
        // ahead of the root in slot 0.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[6],
                (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (EditText) bindings[4],
                (LinearLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        // rootLayout is the superclass field filled from slot 0.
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
