/*
 * Ties the achievements_view layout to typed fields for its list, loading spinner and action
 * button, found once when the binding is built. The public constructor maps the layout's views
 * into a four-slot array, and the private one casts slots 1 to 3 into the fields. The layout has
 * no variables, so rebinding only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for achievements_view: achievementsList, vLoading, actionButton.
 */
public class AchievementsViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, so these start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.achievementsList, 1);
        sViewsWithIds.put(R.id.vLoading, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
    }

    @NonNull
    public final RecyclerView achievementsList;

    @NonNull
    public final ProgressBar vLoading;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * All bits are set, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public AchievementsViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three views with ids; adding a view to the map needs a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AchievementsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.achievementsList = (RecyclerView) bindings[1];
        this.vLoading = (ProgressBar) bindings[2];
        this.actionButton = (MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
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
            // Any nonzero value means pending; executeBindings is where it goes back to 0.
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

    @NonNull
    public static AchievementsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AchievementsViewBinding>inflateInternal(inflater, R.layout.achievements_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
