/*
 * Binds fragment_workout_preview, whose views are a FragmentContainerView and an included
 * layout_toolbar exposed as toolbar. mapBindings fills a three-slot array: root at 0, the
 * toolbar's binding at 1 and workout_container at 2. Invalidation, pending checks and binding
 * passes each handle this binding's own flags and then delegate to toolbar, the only part with
 * content to bind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.databinding.LayoutToolbarBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import res.R;

/**
 * Binding for fragment_workout_preview: workoutContainer; includes toolbar.
 */
public class FragmentWorkoutPreviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 3 must match the count given to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The view id is workout_container while the field is workoutContainer; slot 2 links the
        // two.
        sViewsWithIds.put(R.id.workout_container, 2);
    }

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final FragmentContainerView workoutContainer;

    private long mDirtyFlags = -1L;

    public FragmentWorkoutPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWorkoutPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        // Registered before workoutContainer is assigned; the order does not matter because both
        // values already sit in the bindings array.
        setContainedBinding(this.toolbar);
        this.workoutContainer = (FragmentContainerView) bindings[2];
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
            mDirtyFlags = 0x2L;
        }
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
        // With this binding's own flags clear, the answer is whatever the toolbar reports.
        return toolbar.hasPendingBindings();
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
        executeBindingsOn(toolbar);
    }

    public static FragmentWorkoutPreviewBinding bind(@NonNull View view) {
        // Looks up the binding for an already inflated fragment_workout_preview view through the
        // default component.
        return (FragmentWorkoutPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_workout_preview);
    }
}
