/*
 * Exposes seventeen child views of a debug layout as final fields: fifteen buttons, one text field
 * and one spinner. The layout declares no variables. The static id map tells mapBindings which
 * array slot each view id fills. The constructor casts slots 1 to 17 into the fields, clears the
 * root's tag, attaches this binding to the root and marks it dirty. executeBindings writes nothing
 * to the views and only clears the dirty flags that hasPendingBindings reports.
 */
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
 * Binding for view_debug_log_in_as_input: btnOpenPricing, btnOpenSo, btnPricingDetails, etPricing, spinnerCurrency, btnLanneMex, btnFastingReset, btnFastingEnd, btnStartFasting, btnSchedulePrompt, btnCalendarPrompt, btnFastingStop, btnTrainingPrompt, btnNotificationPrompt, btnLivePrompt, btnShowLiveMode, btnOpenLive.
 */
public class ViewDebugLogInAsInputBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry pairs a layout id with its slot in the bindings array. Slot 0 is kept for the
        // root, so the indices run 1 to 17 and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnOpenPricing, 1);
        sViewsWithIds.put(R.id.btnOpenSo, 2);
        sViewsWithIds.put(R.id.btnPricingDetails, 3);
        sViewsWithIds.put(R.id.etPricing, 4);
        sViewsWithIds.put(R.id.spinnerCurrency, 5);
        sViewsWithIds.put(R.id.btnLanneMex, 6);
        sViewsWithIds.put(R.id.btnFastingReset, 7);
        sViewsWithIds.put(R.id.btnFastingEnd, 8);
        sViewsWithIds.put(R.id.btnStartFasting, 9);
        sViewsWithIds.put(R.id.btnSchedulePrompt, 10);
        sViewsWithIds.put(R.id.btnCalendarPrompt, 11);
        sViewsWithIds.put(R.id.btnFastingStop, 12);
        sViewsWithIds.put(R.id.btnTrainingPrompt, 13);
        sViewsWithIds.put(R.id.btnNotificationPrompt, 14);
        sViewsWithIds.put(R.id.btnLivePrompt, 15);
        sViewsWithIds.put(R.id.btnShowLiveMode, 16);
        sViewsWithIds.put(R.id.btnOpenLive, 17);
    }

    /**
     * Each public field holds the view found for its id and is set once in the constructor from
     * the bindings array.
     */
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

    @NonNull
    public final MaterialButton btnLanneMex;

    @NonNull
    public final MaterialButton btnFastingReset;

    @NonNull
    public final MaterialButton btnFastingEnd;

    @NonNull
    public final MaterialButton btnStartFasting;

    @NonNull
    public final MaterialButton btnSchedulePrompt;

    @NonNull
    public final MaterialButton btnCalendarPrompt;

    @NonNull
    public final MaterialButton btnFastingStop;

    @NonNull
    public final MaterialButton btnTrainingPrompt;

    @NonNull
    public final MaterialButton btnNotificationPrompt;

    @NonNull
    public final MaterialButton btnLivePrompt;

    @NonNull
    public final MaterialButton btnShowLiveMode;

    @NonNull
    public final MaterialButton btnOpenLive;

    /**
     * Starts nonzero, so hasPendingBindings is true before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewDebugLogInAsInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the seventeen mapped ids. The count must exceed the largest
        // index in sViewsWithIds, which is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ViewDebugLogInAsInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast relies on the layout holding that widget type under that id; a different view
        // type there throws ClassCastException while the binding is built.
        this.btnOpenPricing = (MaterialButton) bindings[1];
        this.btnOpenSo = (MaterialButton) bindings[2];
        this.btnPricingDetails = (MaterialButton) bindings[3];
        this.etPricing = (EditText) bindings[4];
        this.spinnerCurrency = (Spinner) bindings[5];
        this.btnLanneMex = (MaterialButton) bindings[6];
        this.btnFastingReset = (MaterialButton) bindings[7];
        this.btnFastingEnd = (MaterialButton) bindings[8];
        this.btnStartFasting = (MaterialButton) bindings[9];
        this.btnSchedulePrompt = (MaterialButton) bindings[10];
        this.btnCalendarPrompt = (MaterialButton) bindings[11];
        this.btnFastingStop = (MaterialButton) bindings[12];
        this.btnTrainingPrompt = (MaterialButton) bindings[13];
        this.btnNotificationPrompt = (MaterialButton) bindings[14];
        this.btnLivePrompt = (MaterialButton) bindings[15];
        this.btnShowLiveMode = (MaterialButton) bindings[16];
        this.btnOpenLive = (MaterialButton) bindings[17];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view after its plain tag was cleared, so the binding can
        // be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, every variable id is refused.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the instance lock, as are the read in hasPendingBindings and the reset
            // in executeBindings, so all three see one consistent value across threads.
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
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
