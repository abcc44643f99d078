/*
 * Binds a layout of thirteen MaterialButtons, four SwitchCompats and four EditTexts, plus one
 * included layout whose own binding is exposed as extras. The static tables give each view and the
 * include a slot in the array that mapBindings fills. The private constructor casts those slots
 * into final fields, then makes this binding the container of extras. Invalidation, pending checks
 * and bind passes all forward to extras, so the pair acts as one unit, and bind attaches a binding
 * to an already inflated view.
 */
package debugbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import databinding.ViewDebugLogInAsInputBinding;
import res.R;

/**
 * Binding for fragment_debug: btnApiUrlReset, btnFrontUrlReset, swLiveEnabled, etInput, swAnalyticsLiveLogging, etApiUrl, etFrontUrl, btnClose, btnResetView, btnDumpLogs, cbLogsPrimary, cbLogsSecondary, btnScheduleEveryMinute, btnClearDebugSchedules, btnSubscribeDeviceToken, btnShowPreferences, btnOpenDebugMenu, edtTimeMultiplier, btnScheduleNonTrainingReminder, btnScheduleTrainingReminder, btnCancelLorviRex; includes extras.
 */
public class FragmentDebugBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 23, the same as the slot count the constructor gives to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits inside the view at slot 0 (the root), is identified by the name
        // view_debug_log_in_as_input and takes slot 18, which is why the id-mapped views skip 18.
        sIncludes.setIncludes(0, new String[]{"view_debug_log_in_as_input"}, new int[]{18}, new int[]{R.layout.view_debug_log_in_as_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnApiUrlReset, 1);
        sViewsWithIds.put(R.id.btnFrontUrlReset, 2);
        sViewsWithIds.put(R.id.swLiveEnabled, 3);
        sViewsWithIds.put(R.id.etInput, 4);
        sViewsWithIds.put(R.id.swAnalyticsLiveLogging, 5);
        sViewsWithIds.put(R.id.etApiUrl, 6);
        sViewsWithIds.put(R.id.etFrontUrl, 7);
        sViewsWithIds.put(R.id.btnClose, 8);
        sViewsWithIds.put(R.id.btnResetView, 9);
        sViewsWithIds.put(R.id.btnDumpLogs, 10);
        sViewsWithIds.put(R.id.cbLogsPrimary, 11);
        sViewsWithIds.put(R.id.cbLogsSecondary, 12);
        sViewsWithIds.put(R.id.btnScheduleEveryMinute, 13);
        sViewsWithIds.put(R.id.btnClearDebugSchedules, 14);
        sViewsWithIds.put(R.id.btnSubscribeDeviceToken, 15);
        sViewsWithIds.put(R.id.btnShowPreferences, 16);
        sViewsWithIds.put(R.id.btnOpenDebugMenu, 17);
        // Numbering resumes at 19 because slot 18 belongs to the included layout's binding.
        sViewsWithIds.put(R.id.edtTimeMultiplier, 19);
        sViewsWithIds.put(R.id.btnScheduleNonTrainingReminder, 20);
        sViewsWithIds.put(R.id.btnScheduleTrainingReminder, 21);
        sViewsWithIds.put(R.id.btnCancelLorviRex, 22);
    }

    @NonNull
    public final MaterialButton btnApiUrlReset;

    @NonNull
    public final MaterialButton btnFrontUrlReset;

    @NonNull
    public final SwitchCompat swLiveEnabled;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final SwitchCompat swAnalyticsLiveLogging;

    @NonNull
    public final EditText etApiUrl;

    @NonNull
    public final EditText etFrontUrl;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialButton btnResetView;

    @NonNull
    public final MaterialButton btnDumpLogs;

    @NonNull
    public final SwitchCompat cbLogsPrimary;

    @NonNull
    public final SwitchCompat cbLogsSecondary;

    @NonNull
    public final MaterialButton btnScheduleEveryMinute;

    @NonNull
    public final MaterialButton btnClearDebugSchedules;

    @NonNull
    public final MaterialButton btnSubscribeDeviceToken;

    @NonNull
    public final MaterialButton btnShowPreferences;

    @NonNull
    public final MaterialButton btnOpenDebugMenu;

    /**
     * Filled from slot 18, where mapBindings places the included layout's binding rather than a
     * view.
     */
    @NonNull
    public final ViewDebugLogInAsInputBinding extras;

    @NonNull
    public final EditText edtTimeMultiplier;

    @NonNull
    public final MaterialButton btnScheduleNonTrainingReminder;

    @NonNull
    public final MaterialButton btnScheduleTrainingReminder;

    @NonNull
    public final MaterialButton btnCancelLorviRex;

    private long mDirtyFlags = -1L;

    public FragmentDebugBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0, views at 1 to 17 and 19 to 22, and the included binding at 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentDebugBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local observable-field slot, though onFieldChange returns false for every
        // change.
        super(bindingComponent, root, 1);
        this.btnApiUrlReset = (MaterialButton) bindings[1];
        this.btnFrontUrlReset = (MaterialButton) bindings[2];
        this.swLiveEnabled = (SwitchCompat) bindings[3];
        this.etInput = (EditText) bindings[4];
        this.swAnalyticsLiveLogging = (SwitchCompat) bindings[5];
        this.etApiUrl = (EditText) bindings[6];
        this.etFrontUrl = (EditText) bindings[7];
        this.btnClose = (MaterialButton) bindings[8];
        this.btnResetView = (MaterialButton) bindings[9];
        this.btnDumpLogs = (MaterialButton) bindings[10];
        this.cbLogsPrimary = (SwitchCompat) bindings[11];
        this.cbLogsSecondary = (SwitchCompat) bindings[12];
        this.btnScheduleEveryMinute = (MaterialButton) bindings[13];
        this.btnClearDebugSchedules = (MaterialButton) bindings[14];
        this.btnSubscribeDeviceToken = (MaterialButton) bindings[15];
        this.btnShowPreferences = (MaterialButton) bindings[16];
        this.btnOpenDebugMenu = (MaterialButton) bindings[17];
        // This cast works only if slot 18 received the include's binding, so it must stay aligned
        // with the setIncludes index.
        this.extras = (ViewDebugLogInAsInputBinding) bindings[18];
        this.edtTimeMultiplier = (EditText) bindings[19];
        this.btnScheduleNonTrainingReminder = (MaterialButton) bindings[20];
        this.btnScheduleTrainingReminder = (MaterialButton) bindings[21];
        this.btnCancelLorviRex = (MaterialButton) bindings[22];
        ((View) bindings[0]).setTag(null);
        // Links extras to this binding before invalidateAll runs, and invalidateAll also reaches
        // into extras.
        setContainedBinding(this.extras);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the parent also marks the included binding dirty, so both rebind together.
        extras.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this flag or the included binding still has work: for example, an own
        // flag of 0 with extras dirty still gives true.
        if (extras.hasPendingBindings()) {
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
        // Runs the included binding's pass after clearing this one's flag, so one executeBindings
        // covers both.
        executeBindingsOn(extras);
    }

    public static FragmentDebugBinding bind(@NonNull View view) {
        // Creates the binding for an already inflated view through the library, naming
        // R.layout.fragment_debug and the default component; the cast to FragmentDebugBinding
        // holds only when the view came from that layout.
        return (FragmentDebugBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_debug);
    }
}
