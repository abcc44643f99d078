/*
 * Binds the reminders layout's root and its three id-bearing views to typed fields for direct
 * access. The layout declares no variables, so no values are ever pushed into the views.
 * Construction runs mapBindings over the root, casts each slot of the result to its field, records
 * the binding on the root, then marks everything dirty. executeBindings only clears that dirty
 * word, because there are no view updates to make.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for fragment_reminders: switchReminders, tvNotificationsDisabled, btnNext.
 */
public class FragmentRemindersBinding extends ViewDataBinding {

    /**
     * Null because this layout pulls in no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is always the
     * root, so the ids start at 1 and the array size passed below is 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchReminders, 1);
        sViewsWithIds.put(R.id.tvNotificationsDisabled, 2);
        sViewsWithIds.put(R.id.btnNext, 3);
    }

    @NonNull
    public final SwitchCompat switchReminders;

    @NonNull
    public final TextView tvNotificationsDisabled;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Dirty bits. It starts at -1 (every bit set), but the constructor's invalidateAll replaces
     * that with 0x2, and hasPendingBindings only tests zero against nonzero.
     */
    private long mDirtyFlags = -1L;

    public FragmentRemindersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentRemindersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.switchReminders = (SwitchCompat) bindings[1];
        this.tvNotificationsDisabled = (TextView) bindings[2];
        this.btnNext = (MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected by returning false.
        return false;
    }

    @Override
    public void invalidateAll() {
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

    public static FragmentRemindersBinding bind(@NonNull View view) {
        // The view must be the root of fragment_reminders inflated with data binding, and it is
        // bound using the default component.
        return (FragmentRemindersBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_reminders);
    }
}
