/*
 * Binds the reminders settings layout: six id-bearing views plus a toolbar layout included at slot
 * 1, which arrives as its own binding object rather than a plain view. The child binding is
 * registered with setContainedBinding so that it rebinds together with this one. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own dirty word first and then
 * forward to the toolbar. No variables are declared, so a binding pass only clears flags and runs
 * the toolbar's pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import app.databinding.LayoutToolbarBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import res.R;

/**
 * Binding for fragment_reminders_settings: switchReminders, tvNotificationsDisabled, tvAutostartInfo, tvAutostartSettings, rvReminderDays, tvListTitle; includes toolbar.
 */
public class FragmentRemindersSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in total: the root at 0, the include at 1 and the id views at 2 through 7.
        // setIncludes ties layout_toolbar to slot 1, with the root (index 0) as its parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchReminders, 2);
        sViewsWithIds.put(R.id.tvNotificationsDisabled, 3);
        sViewsWithIds.put(R.id.tvAutostartInfo, 4);
        sViewsWithIds.put(R.id.tvAutostartSettings, 5);
        sViewsWithIds.put(R.id.rvReminderDays, 6);
        sViewsWithIds.put(R.id.tvListTitle, 7);
    }

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final SwitchCompat switchReminders;

    @NonNull
    public final TextView tvNotificationsDisabled;

    @NonNull
    public final TextView tvAutostartInfo;

    @NonNull
    public final TextView tvAutostartSettings;

    @NonNull
    public final RecyclerView rvReminderDays;

    @NonNull
    public final TextView tvListTitle;

    private long mDirtyFlags = -1L;

    public FragmentRemindersSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 here must match the IncludedLayouts size and the highest slot plus one, or the
        // casts below read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentRemindersSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 holds the binding object that mapBindings created for the include, not a View,
        // hence the cast to its binding type.
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        this.switchReminders = (SwitchCompat) bindings[2];
        this.tvNotificationsDisabled = (TextView) bindings[3];
        this.tvAutostartInfo = (TextView) bindings[4];
        this.tvAutostartSettings = (TextView) bindings[5];
        this.rvReminderDays = (RecyclerView) bindings[6];
        this.tvListTitle = (TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Links the toolbar binding to this one, so the toolbar's rebind requests are routed
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.toolbar);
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
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh also reaches the toolbar's views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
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
        // Runs the toolbar's pending bindings as part of this pass, after this binding's flags
        // have been reset.
        executeBindingsOn(toolbar);
    }

    public static FragmentRemindersSettingsBinding bind(@NonNull View view) {
        return (FragmentRemindersSettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_reminders_settings);
    }
}
