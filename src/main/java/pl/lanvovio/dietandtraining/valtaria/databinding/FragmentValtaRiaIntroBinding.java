/*
 * Binds the intro layout's five views to public fields through slots 1 to 5, with the root in slot
 * 0. The layout has no includes, variables or observed fields, so a rebind only clears the dirty
 * flag.
 */
package pl.lanvovio.dietandtraining.valtaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_valta_ria_intro: titleText, image, descriptionText, closeButton, continueButton.
 */
public class FragmentValtaRiaIntroBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null include table means mapBindings looks for no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.descriptionText, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.continueButton, 5);
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * Every bit is set until the constructor's invalidateAll changes the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentValtaRiaIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentValtaRiaIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.image = (ImageView) bindings[2];
        this.descriptionText = (TextView) bindings[3];
        this.closeButton = (MaterialButton) bindings[4];
        this.continueButton = (MaterialButton) bindings[5];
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
        synchronized (this) {
            // Any nonzero flag, here 0x2, is what hasPendingBindings reports as pending.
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
            // Nothing is bound to these views, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }

    public static FragmentValtaRiaIntroBinding bind(@NonNull View view) {
        // The layout id passed here must match the inflated view for the cast to hold.
        return (FragmentValtaRiaIntroBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_valta_ria_intro);
    }
}
