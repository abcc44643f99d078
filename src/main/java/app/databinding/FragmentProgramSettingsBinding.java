/*
 * Binds fragment_program_settings together with two nested bindings for the layouts it includes,
 * layout_program_settings and layout_toolbar. mapBindings fills a 10-slot array with seven plain
 * views and the two child binding objects, and the private constructor registers the children as
 * contained in this binding. invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding first and then container and toolbarLayout in that order, so the parent's pending
 * state covers its children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import res.R;

/**
 * Binding for fragment_program_settings: llDays, dateInput, btStartTraining, btBuyProgram, progressBar, scrollView, daysSection; includes container and toolbarLayout.
 */
public class FragmentProgramSettingsBinding extends ViewDataBinding {

    /**
     * Records where includes sit and which slot receives each child binding. The table size of 10
     * matches the bindings array length.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include found under slot 0, the root, becomes a LayoutProgramSettingsBinding stored
        // in slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_program_settings"}, new int[]{2}, new int[]{R.layout.layout_program_settings});
        // The include found under slot 1, the llDays view, becomes a ToolbarBinding stored in slot
        // 9.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{9}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 9 are absent from this table because they hold the included bindings above.
        sViewsWithIds.put(R.id.llDays, 1);
        sViewsWithIds.put(R.id.dateInput, 3);
        sViewsWithIds.put(R.id.btStartTraining, 4);
        sViewsWithIds.put(R.id.btBuyProgram, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.daysSection, 8);
    }

    @NonNull
    public final LinearLayout llDays;

    @NonNull
    public final LayoutProgramSettingsBinding container;

    @NonNull
    public final TextInputLayout dateInput;

    @NonNull
    public final MaterialButton btStartTraining;

    @NonNull
    public final MaterialButton btBuyProgram;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View daysSection;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    private long mDirtyFlags = -1L;

    public FragmentProgramSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, seven views with ids and two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentProgramSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field to the base class, while onFieldChange still returns false for
        // it.
        super(bindingComponent, root, 1);
        this.llDays = (LinearLayout) bindings[1];
        this.container = (LayoutProgramSettingsBinding) bindings[2];
        this.dateInput = (TextInputLayout) bindings[3];
        this.btStartTraining = (MaterialButton) bindings[4];
        this.btBuyProgram = (MaterialButton) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        this.scrollView = (NestedScrollView) bindings[7];
        this.daysSection = (View) bindings[8];
        this.toolbarLayout = (ToolbarBinding) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Marking each child as contained makes any rebind the child requests go through this
        // binding's requestRebind.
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
        // Children are invalidated before this binding schedules its own rebind, and as contained
        // bindings their requests are routed through this one.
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
        // Pending work in either child counts as pending for this binding, even when its own flag
        // is 0.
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
            // The flag is cleared before the children run, so an invalidateAll arriving while they
            // bind leaves the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, container first and
        // toolbarLayout second.
        executeBindingsOn(container);
        executeBindingsOn(toolbarLayout);
    }

    @NonNull
    public static FragmentProgramSettingsBinding bind(@NonNull View view) {
        // Builds the binding, including both child bindings, over an inflated
        // fragment_program_settings view using the default component.
        return new FragmentProgramSettingsBinding((DataBindingComponent) DataBindingUtil.getDefaultComponent(), view);
    }
}
