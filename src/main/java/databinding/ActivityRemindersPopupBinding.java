/*
 * Wraps an inflated reminders popup layout and exposes its title and subtitle texts, its two icons
 * and its two buttons as typed fields. mapBindings collects the root and these six views into a
 * seven-slot array, and the private constructor casts each slot into its field before registering
 * this binding on the root. There are no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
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
 * Binding for activity_reminders_popup: mButtonSecondary, btnNegative, mIconLeft, mSubtitleText, mIconRight, mTitleText.
 */
public class ActivityRemindersPopupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 6 in the order listed, and slot 0 stays for the root.
        sViewsWithIds.put(R.id.mButtonSecondary, 1);
        sViewsWithIds.put(R.id.btnNegative, 2);
        sViewsWithIds.put(R.id.mIconLeft, 3);
        sViewsWithIds.put(R.id.mSubtitleText, 4);
        sViewsWithIds.put(R.id.mIconRight, 5);
        sViewsWithIds.put(R.id.mTitleText, 6);
    }

    @NonNull
    public final TextView mButtonSecondary;

    @NonNull
    public final MaterialButton btnNegative;

    @NonNull
    public final View mIconLeft;

    @NonNull
    public final TextView mSubtitleText;

    @NonNull
    public final ImageView mIconRight;

    @NonNull
    public final TextView mTitleText;

    /**
     * -1L keeps hasPendingBindings true until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityRemindersPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot (6) plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityRemindersPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast types follow the layout: mIconLeft is kept as a plain View, while mIconRight
        // must be an ImageView; a mismatch throws here.
        this.mButtonSecondary = (TextView) bindings[1];
        this.btnNegative = (MaterialButton) bindings[2];
        this.mIconLeft = (View) bindings[3];
        this.mSubtitleText = (TextView) bindings[4];
        this.mIconRight = (ImageView) bindings[5];
        this.mTitleText = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work pending until the scheduled executeBindings resets it.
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
            // Nothing is written into the views; clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRemindersPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller decides where getRoot()
        // goes.
        return ViewDataBinding.<ActivityRemindersPopupBinding>inflateInternal(inflater, R.layout.activity_reminders_popup, null, false, DataBindingUtil.getDefaultComponent());
    }

}
