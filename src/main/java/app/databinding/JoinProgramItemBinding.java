/*
 * Holds the two MaterialButtons and two text views of the join_program_item layout and binds no
 * data, so labels and click handling are set by callers. The constructor fills the four fields
 * from the slots mapBindings returns, attaches the binding to the root and requests a first
 * rebind. The dirty flags it tracks are set by invalidateAll and cleared by executeBindings.
 * inflate builds the layout and binding together with the default component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for join_program_item: btnDetails, btnJoinProgram, tvTitle, tvDescription.
 */
public class JoinProgramItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * btnDetails, btnJoinProgram, tvTitle and tvDescription take slots 1 to 4, and the casts in
     * the constructor rely on this order.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDetails, 1);
        sViewsWithIds.put(R.id.btnJoinProgram, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
    }

    @NonNull
    public final MaterialButton btnDetails;

    @NonNull
    public final MaterialButton btnJoinProgram;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    /**
     * The flags are -1 until construction calls invalidateAll, then 0x2, then 0 after a binding
     * pass.
     */
    private long mDirtyFlags = -1L;

    public JoinProgramItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = the root slot plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private JoinProgramItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnDetails = (MaterialButton) bindings[1];
        this.btnJoinProgram = (MaterialButton) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.tvDescription = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout.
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
        // Clearing the flags is the whole pass; hasPendingBindings then reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static JoinProgramItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<JoinProgramItemBinding>inflateInternal(inflater, R.layout.join_program_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
