/*
 * Binds the program filter screen: a clear and an apply button, twelve filter text views, three
 * RecyclerViews, and an included toolbar layout with its own nested binding. The static table
 * gives each view id a slot, and the private constructor casts each slot into a field. Several
 * fields have names that differ from the ids the table maps to their slots. Invalidation, pending
 * checks and binding passes all cover the toolbar binding after this one's own flag.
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
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutToolbarBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_programs_filter (the filter buttons carry the ids its click handler reads): btnClear, tvLevelEasy, tvLevelMedium, tvLevelHard, tvCountMin, tvCountMedium, tvCountMax, tvDurationMin, tvDurationMinMedium, tvDurationMediumMax, tvDurationMax, btnApply, rvInstructors, rvLabels, rvEquipments; includes toolbar.
 */
public class FragmentProgramsFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 17 matches the bindings array; index 0 places the layout_toolbar include under
        // the root and stores its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClear, 2);
        // Slots 3 to 5 hold the difficulty ids, which the constructor stores in tvLevelEasy,
        // tvLevelMedium and tvLevelHard.
        sViewsWithIds.put(R.id.difficultyEasy, 3);
        sViewsWithIds.put(R.id.difficultyMedium, 4);
        sViewsWithIds.put(R.id.difficultyHard, 5);
        // Slots 6 to 8 hold the level ids, which the constructor stores in tvCountMin,
        // tvCountMedium and tvCountMax; slot 9, durationMinimum, becomes tvDurationMin.
        sViewsWithIds.put(R.id.levelEasy, 6);
        sViewsWithIds.put(R.id.levelMedium, 7);
        sViewsWithIds.put(R.id.levelHard, 8);
        sViewsWithIds.put(R.id.durationMinimum, 9);
        sViewsWithIds.put(R.id.durationMinMedium, 10);
        sViewsWithIds.put(R.id.durationMediumMax, 11);
        sViewsWithIds.put(R.id.durationMaximum, 12);
        sViewsWithIds.put(R.id.btnApply, 13);
        sViewsWithIds.put(R.id.rvInstructors, 14);
        sViewsWithIds.put(R.id.rvLabels, 15);
        sViewsWithIds.put(R.id.rvEquipments, 16);
    }

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final MaterialButton btnClear;

    @NonNull
    public final TextView tvLevelEasy;

    @NonNull
    public final TextView tvLevelMedium;

    @NonNull
    public final TextView tvLevelHard;

    @NonNull
    public final TextView tvCountMin;

    @NonNull
    public final TextView tvCountMedium;

    @NonNull
    public final TextView tvCountMax;

    @NonNull
    public final TextView tvDurationMin;

    @NonNull
    public final TextView tvDurationMinMedium;

    @NonNull
    public final TextView tvDurationMediumMax;

    @NonNull
    public final TextView tvDurationMax;

    @NonNull
    public final MaterialButton btnApply;

    @NonNull
    public final RecyclerView rvInstructors;

    @NonNull
    public final RecyclerView rvLabels;

    @NonNull
    public final RecyclerView rvEquipments;

    /**
     * -1L keeps the binding pending until the first pass resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentProgramsFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the root at 0, the toolbar binding at 1, and the fifteen id'd views at 2 to
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentProgramsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the base class's local field count; onFieldChange still ignores every
        // change.
        super(bindingComponent, root, 1);
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        this.btnClear = (MaterialButton) bindings[2];
        // Fields are filled by slot number, so tvLevelEasy gets whatever view carries
        // R.id.difficultyEasy, which is slot 3 in the table.
        this.tvLevelEasy = (TextView) bindings[3];
        this.tvLevelMedium = (TextView) bindings[4];
        this.tvLevelHard = (TextView) bindings[5];
        this.tvCountMin = (TextView) bindings[6];
        this.tvCountMedium = (TextView) bindings[7];
        this.tvCountMax = (TextView) bindings[8];
        this.tvDurationMin = (TextView) bindings[9];
        this.tvDurationMinMedium = (TextView) bindings[10];
        this.tvDurationMediumMax = (TextView) bindings[11];
        this.tvDurationMax = (TextView) bindings[12];
        this.btnApply = (MaterialButton) bindings[13];
        this.rvInstructors = (RecyclerView) bindings[14];
        this.rvLabels = (RecyclerView) bindings[15];
        this.rvEquipments = (RecyclerView) bindings[16];
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this binding.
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
        // The toolbar is invalidated before requestRebind, so the scheduled pass finds work in
        // both bindings.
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
        // Returns true when only the toolbar is dirty, even though this binding's own flag is 0.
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
        // Runs the toolbar's pending bindings after this binding's own reset.
        executeBindingsOn(toolbar);
    }

    /**
     * Resolves the binding through the library from the layout id fragment_programs_filter with
     * the default component, then casts it to this class.
     */
    public static FragmentProgramsFilterBinding bind(@NonNull View view) {
        return (FragmentProgramsFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_programs_filter);
    }
}
