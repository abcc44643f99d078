package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import res.R;

/**
 * Binding for fragment_mindfulness_sleep_player: pgbLoading, rvDurations, clPlayerUi.
 */
public class FragmentMindfulnessSleepPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pgbLoading, 1);
        sViewsWithIds.put(R.id.rvDurations, 2);
        sViewsWithIds.put(R.id.clPlayerUi, 3);
    }

    @NonNull
    public final ProgressBar pgbLoading;

    @NonNull
    public final RecyclerView rvDurations;

    @NonNull
    public final ConstraintLayout clPlayerUi;

    private long mDirtyFlags = -1L;

    public FragmentMindfulnessSleepPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMindfulnessSleepPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pgbLoading = (ProgressBar) bindings[1];
        this.rvDurations = (RecyclerView) bindings[2];
        this.clPlayerUi = (ConstraintLayout) bindings[3];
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
    public static FragmentMindfulnessSleepPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentMindfulnessSleepPlayerBinding>inflateInternal(inflater, R.layout.fragment_mindfulness_sleep_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMindfulnessSleepPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentMindfulnessSleepPlayerBinding>inflateInternal(inflater, R.layout.fragment_mindfulness_sleep_player, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMindfulnessSleepPlayerBinding bind(@NonNull View view) {
        return (FragmentMindfulnessSleepPlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mindfulness_sleep_player);
    }
}
