/*
 * Holds typed references to the message text, Lottie animation view and skip button of the
 * breath-compliments layout. mapBindings places each view with an id at its slot from
 * sViewsWithIds, and the private constructor casts slots 1 to 3 into fields. A view of another
 * type at one of those ids therefore fails with ClassCastException during construction. The
 * binding has no variables, and its rebind cycle only toggles mDirtyFlags under a lock on the
 * instance.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_breath_compliments: messageText, animationView, skipButton.
 */
public class FragmentBreathComplimentsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageText, 1);
        sViewsWithIds.put(R.id.animationView, 2);
        sViewsWithIds.put(R.id.skipButton, 3);
    }

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialButton skipButton;

    /**
     * Nonzero means a rebind is pending; executeBindings is the only method here that sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentBreathComplimentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBreathComplimentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageText = (TextView) bindings[1];
        this.animationView = (LottieAnimationView) bindings[2];
        this.skipButton = (MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Locked because hasPendingBindings and executeBindings also read or write the flags.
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

    public static FragmentBreathComplimentsBinding bind(@NonNull View view) {
        // Casts the result, so the mapper must return this class for the breath-compliments layout
        // id.
        return (FragmentBreathComplimentsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_breath_compliments);
    }
}
