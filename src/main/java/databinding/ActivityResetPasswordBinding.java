/*
 * Wraps an inflated reset-password layout and exposes its email input, its two error labels, its
 * buttons and its success panel as typed fields. mapBindings fills a ten-slot array with the root
 * and nine views, and the private constructor casts each slot into its field before registering
 * this binding on the root. The layout has no variables, so the rebind methods only manage
 * mDirtyFlags, and switching between the input and success views is left to the caller through
 * these fields.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for activity_reset_password: buttonClose, layoutEmail, inputEmail, emailErrorLabel, authErrorLabel, buttonSend, layoutSuccess, messageText, buttonDone.
 */
public class ActivityResetPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow this order, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.buttonClose, 1);
        sViewsWithIds.put(R.id.layoutEmail, 2);
        sViewsWithIds.put(R.id.inputEmail, 3);
        sViewsWithIds.put(R.id.emailErrorLabel, 4);
        sViewsWithIds.put(R.id.authErrorLabel, 5);
        sViewsWithIds.put(R.id.buttonSend, 6);
        sViewsWithIds.put(R.id.layoutSuccess, 7);
        sViewsWithIds.put(R.id.messageText, 8);
        sViewsWithIds.put(R.id.buttonDone, 9);
    }

    @NonNull
    public final MaterialButton buttonClose;

    @NonNull
    public final TextInputLayout layoutEmail;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final TextView emailErrorLabel;

    @NonNull
    public final TextView authErrorLabel;

    @NonNull
    public final MaterialButton buttonSend;

    @NonNull
    public final LinearLayout layoutSuccess;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton buttonDone;

    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 entries cover the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonClose = (MaterialButton) bindings[1];
        // layoutEmail must be a TextInputLayout and inputEmail a TextInputEditText in the layout,
        // or these casts throw.
        this.layoutEmail = (TextInputLayout) bindings[2];
        this.inputEmail = (TextInputEditText) bindings[3];
        this.emailErrorLabel = (TextView) bindings[4];
        this.authErrorLabel = (TextView) bindings[5];
        this.buttonSend = (MaterialButton) bindings[6];
        this.layoutSuccess = (LinearLayout) bindings[7];
        this.messageText = (TextView) bindings[8];
        this.buttonDone = (MaterialButton) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; requestRebind schedules the pass that clears it.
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
            // The pass only resets the flags, since nothing in the views depends on data.
            mDirtyFlags = 0;
        }
    }

}
