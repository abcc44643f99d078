/*
 * Binds fragment_workout_settings: two MaterialButtons, two TextViews, a plain divider View and
 * two included layouts, layout_program_settings as container and layout_toolbar as toolbarLayout.
 * mapBindings fills an eight-slot array that the private constructor casts field by field, then
 * both includes are registered as contained children. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own flags and then visit container before
 * toolbarLayout, so the whole screen refreshes in one pass.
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
import app.databinding.LayoutToolbarBinding;
import app.databinding.LayoutProgramSettingsBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_workout_settings: btnSave, btnResetData, tvResetData, dividerResetData, tvResetAppData; includes container, toolbarLayout.
 */
public class FragmentWorkoutSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot plan: 0 root, 1 container, 2 btnSave, 3 btnResetData, 4 tvResetData, 5
        // dividerResetData, 6 tvResetAppData, 7 toolbarLayout; the 8 here must equal the size
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes are direct children of the root (index 0); the parallel arrays pair each
        // layout name with its slot, 1 and 7, and with its layout resource.
        sIncludes.setIncludes(0, new String[]{"layout_program_settings", "layout_toolbar"}, new int[]{1, 7}, new int[]{R.layout.layout_program_settings, R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSave, 2);
        sViewsWithIds.put(R.id.btnResetData, 3);
        sViewsWithIds.put(R.id.tvResetData, 4);
        sViewsWithIds.put(R.id.dividerResetData, 5);
        sViewsWithIds.put(R.id.tvResetAppData, 6);
    }

    @NonNull
    public final LayoutProgramSettingsBinding container;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final MaterialButton btnResetData;

    @NonNull
    public final TextView tvResetData;

    @NonNull
    public final View dividerResetData;

    @NonNull
    public final TextView tvResetAppData;

    @NonNull
    public final LayoutToolbarBinding toolbarLayout;

    private long mDirtyFlags = -1L;

    public FragmentWorkoutSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentWorkoutSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (LayoutProgramSettingsBinding) bindings[1];
        this.btnSave = (MaterialButton) bindings[2];
        this.btnResetData = (MaterialButton) bindings[3];
        this.tvResetData = (TextView) bindings[4];
        // dividerResetData stays a plain View since no narrower type is declared for it.
        this.dividerResetData = (View) bindings[5];
        this.tvResetAppData = (TextView) bindings[6];
        this.toolbarLayout = (LayoutToolbarBinding) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Both includes get this binding as parent so their rebinds are tied to it.
        setContainedBinding(this.container);
        setContainedBinding(this.toolbarLayout);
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
        container.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include having pending work makes the whole binding report true; container is
        // checked first.
        if (container.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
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
        executeBindingsOn(container);
        executeBindingsOn(toolbarLayout);
    }

    public static FragmentWorkoutSettingsBinding bind(@NonNull View view) {
        // Looks up the binding for an already inflated fragment_workout_settings view through the
        // default component.
        return (FragmentWorkoutSettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_workout_settings);
    }
}
