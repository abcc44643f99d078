/*
 * Ties the activity_login layout to typed fields for its sign-in form: the buttons, the two text
 * inputs with their layouts, the error labels and a loading view. The views are found once, when
 * the binding is built: the public constructor maps them into a fourteen-slot array and the
 * private one casts each slot into its field. The layout declares no variables, so the binding
 * holds no data and rebinding only resets its dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;
import res.R;

/**
 * Binding for activity_login: buttonBack, buttonForgotPassword, buttonSignIn, buttonGoogle, buttonFacebook, inputEmail, inputPassword, progress, layoutEmail, layoutPassword, emailErrorLabel, passwordErrorLabel, authErrorLabel.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 13 follow the order here, and the private constructor reads the same numbers;
        // a view added to the layout needs a fresh slot in both places and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonBack, 1);
        sViewsWithIds.put(R.id.buttonForgotPassword, 2);
        sViewsWithIds.put(R.id.buttonSignIn, 3);
        sViewsWithIds.put(R.id.buttonGoogle, 4);
        sViewsWithIds.put(R.id.buttonFacebook, 5);
        sViewsWithIds.put(R.id.inputEmail, 6);
        sViewsWithIds.put(R.id.inputPassword, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.layoutEmail, 9);
        sViewsWithIds.put(R.id.layoutPassword, 10);
        sViewsWithIds.put(R.id.emailErrorLabel, 11);
        sViewsWithIds.put(R.id.passwordErrorLabel, 12);
        sViewsWithIds.put(R.id.authErrorLabel, 13);
    }

    @NonNull
    public final MaterialButton buttonBack;

    @NonNull
    public final MaterialButton buttonForgotPassword;

    @NonNull
    public final MaterialButton buttonSignIn;

    @NonNull
    public final MaterialButton buttonGoogle;

    @NonNull
    public final MaterialButton buttonFacebook;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final TextInputEditText inputPassword;

    @NonNull
    public final RotateLoading progress;

    @NonNull
    public final TextInputLayout layoutEmail;

    @NonNull
    public final TextInputLayout layoutPassword;

    @NonNull
    public final TextView emailErrorLabel;

    @NonNull
    public final TextView passwordErrorLabel;

    @NonNull
    public final TextView authErrorLabel;

    /**
     * Starts with every bit set, so a fresh binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the root in slot 0 plus the thirteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout, or building the binding fails with a
        // ClassCastException.
        this.buttonBack = (MaterialButton) bindings[1];
        this.buttonForgotPassword = (MaterialButton) bindings[2];
        this.buttonSignIn = (MaterialButton) bindings[3];
        this.buttonGoogle = (MaterialButton) bindings[4];
        this.buttonFacebook = (MaterialButton) bindings[5];
        this.inputEmail = (TextInputEditText) bindings[6];
        this.inputPassword = (TextInputEditText) bindings[7];
        this.progress = (RotateLoading) bindings[8];
        this.layoutEmail = (TextInputLayout) bindings[9];
        this.layoutPassword = (TextInputLayout) bindings[10];
        this.emailErrorLabel = (TextView) bindings[11];
        this.passwordErrorLabel = (TextView) bindings[12];
        this.authErrorLabel = (TextView) bindings[13];
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared from mapping, this binding is stored there so it can be
        // looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this binding's lock, so a check from one thread and a
        // reset from another cannot interleave.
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

}
