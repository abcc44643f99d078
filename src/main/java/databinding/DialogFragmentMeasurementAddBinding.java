/*
 * Binds dialog_fragment_measurement_add, exposing six widgets looked up by view id: three text
 * views, an EditText and two Material buttons. The layout declares no variables, so the binding
 * only tracks a dirty flag. The static bind method attaches a binding to a view of this layout
 * that was inflated elsewhere.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for dialog_fragment_measurement_add: tvDate, tvUnit, btnSave, tvInputError, etWeight, btnCancel.
 */
public class DialogFragmentMeasurementAddBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to the slot its view takes in the array from mapBindings; slots
        // 1 to 6 follow the order below, and slot 0 is the root.
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvUnit, 2);
        sViewsWithIds.put(R.id.btnSave, 3);
        sViewsWithIds.put(R.id.tvInputError, 4);
        sViewsWithIds.put(R.id.etWeight, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
    }

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final TextView tvInputError;

    @NonNull
    public final EditText etWeight;

    @NonNull
    public final MaterialButton btnCancel;

    private long mDirtyFlags = -1L;

    public DialogFragmentMeasurementAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogFragmentMeasurementAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each field takes the view from the slot assigned to its id in the static block, so the
        // indices here and there must stay in step.
        this.tvDate = (TextView) bindings[1];
        this.tvUnit = (TextView) bindings[2];
        this.btnSave = (MaterialButton) bindings[3];
        this.tvInputError = (TextView) bindings[4];
        this.etWeight = (EditText) bindings[5];
        this.btnCancel = (MaterialButton) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marking everything dirty from the constructor schedules an initial binding pass.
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

    public static DialogFragmentMeasurementAddBinding bind(@NonNull View view) {
        // Calls the base class's bind with the default component and this layout's resource id,
        // and casts the result to this class.
        return (DialogFragmentMeasurementAddBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_measurement_add);
    }
}
