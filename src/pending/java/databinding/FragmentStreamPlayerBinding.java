package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for fragment_stream_player: no views with ids; includes qualitySheet.
 */
public class FragmentStreamPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"player_quality_sheet"}, new int[]{1}, new int[]{R.layout.player_quality_sheet});
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    public final PlayerQualitySheetBinding qualitySheet;

    private long mDirtyFlags = -1L;

    public FragmentStreamPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentStreamPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.qualitySheet = (PlayerQualitySheetBinding) bindings[1];
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.qualitySheet);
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
        qualitySheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (qualitySheet.hasPendingBindings()) {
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
        executeBindingsOn(qualitySheet);
    }

    @NonNull
    public static FragmentStreamPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentStreamPlayerBinding>inflateInternal(inflater, R.layout.fragment_stream_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStreamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentStreamPlayerBinding>inflateInternal(inflater, R.layout.fragment_stream_player, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStreamPlayerBinding bind(@NonNull View view) {
        return (FragmentStreamPlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_stream_player);
    }
}
