/*
 * Exposes the close button and four text views of the instructions layout as typed fields.
 * mapBindings collects the views named in sViewsWithIds into slots 1 to 5, and the private
 * constructor casts each into its field before tagging the root with this binding. Nothing is
 * bound from data: setVariable refuses all ids and executeBindings only resets mDirtyFlags, so no
 * text or listener is set on these views here.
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
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_galle_rio: btnClose, tvP1, tvP2, tvP3Header, tvP3Body.
 */
public class FragmentBreathInstructionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.tvP1, 2);
        sViewsWithIds.put(R.id.tvP2, 3);
        sViewsWithIds.put(R.id.tvP3Header, 4);
        sViewsWithIds.put(R.id.tvP3Body, 5);
    }

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final TextView tvP1;

    @NonNull
    public final TextView tvP2;

    @NonNull
    public final TextView tvP3Header;

    @NonNull
    public final TextView tvP3Body;

    /**
     * Set to 0x2 by invalidateAll and to 0 by executeBindings; nonzero means a rebind is still
     * owed.
     */
    private long mDirtyFlags = -1L;

    public FragmentBreathInstructionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentBreathInstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnClose = (MaterialButton) bindings[1];
        this.tvP1 = (TextView) bindings[2];
        this.tvP2 = (TextView) bindings[3];
        this.tvP3Header = (TextView) bindings[4];
        this.tvP3Body = (TextView) bindings[5];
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
        // Asks the base class to run executeBindings on a later pass rather than at once.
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

    public static FragmentBreathInstructionsBinding bind(@NonNull View view) {
        // Builds through the default component using the fragment_galle_rio layout id.
        return (FragmentBreathInstructionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_galle_rio);
    }
}
