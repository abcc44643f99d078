package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for view_debug_log_in_as_input: btnOpenPricing, btnOpenSo, btnPricingDetails, etPricing, spinnerCurrency.
 */
public class ViewDebugLogInAsInputBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnOpenPricing, 1);
        sViewsWithIds.put(R.id.btnOpenSo, 2);
        sViewsWithIds.put(R.id.btnPricingDetails, 3);
        sViewsWithIds.put(R.id.etPricing, 4);
        sViewsWithIds.put(R.id.spinnerCurrency, 5);
    }

    @NonNull
    public final MaterialButton btnOpenPricing;

    @NonNull
    public final MaterialButton btnOpenSo;

    @NonNull
    public final MaterialButton btnPricingDetails;

    @NonNull
    public final EditText etPricing;

    @NonNull
    public final Spinner spinnerCurrency;

    private long mDirtyFlags = -1L;

    public ViewDebugLogInAsInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewDebugLogInAsInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnOpenPricing = (MaterialButton) bindings[1];
        this.btnOpenSo = (MaterialButton) bindings[2];
        this.btnPricingDetails = (MaterialButton) bindings[3];
        this.etPricing = (EditText) bindings[4];
        this.spinnerCurrency = (Spinner) bindings[5];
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

}
