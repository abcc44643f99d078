package pl.lanvovio.dietandtraining.valtaria.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for fragment_valta_ria_counter: tvCounterDescription, groupTips.
 */
public class FragmentValtaRiaCounterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCounterDescription, 1);
        sViewsWithIds.put(R.id.groupTips, 2);
    }

    @NonNull
    public final TextView tvCounterDescription;

    @NonNull
    public final Group groupTips;

    private long mDirtyFlags = -1L;

    public FragmentValtaRiaCounterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentValtaRiaCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvCounterDescription = (TextView) bindings[1];
        this.groupTips = (Group) bindings[2];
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
    public static FragmentValtaRiaCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentValtaRiaCounterBinding>inflateInternal(inflater, R.layout.fragment_valta_ria_counter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentValtaRiaCounterBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentValtaRiaCounterBinding>inflateInternal(inflater, R.layout.fragment_valta_ria_counter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentValtaRiaCounterBinding bind(@NonNull View view) {
        return (FragmentValtaRiaCounterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_valta_ria_counter);
    }
}
