/*
 * Binds the summary layout: one included toolbar in slot 1 and nine id-mapped views in slots 2 to
 * 10, all below the root in slot 0. The class declares no variables. It passes invalidation, the
 * pending check and execution on to the toolbar binding, whose rebinds it runs as their parent.
 */
package pl.lanvovio.dietandtraining.valtaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import app.databinding.LayoutToolbarBinding;
import res.R;

/**
 * Binding for fragment_valta_ria_summary: durationText, startText, endText, autostartSwitch, likeButton, neutralButton, dislikeButton, startEatingButton, stopFastingButton; includes toolbar.
 */
public class FragmentValtaRiaSummaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar include sits under the root (index 0) and is stored in slot 1, which is why
        // the id-mapped views start at slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These entries occupy slots 2 to 10. The toolbar's slot is left out because the include
        // table fills it.
        sViewsWithIds.put(R.id.durationText, 2);
        sViewsWithIds.put(R.id.startText, 3);
        sViewsWithIds.put(R.id.endText, 4);
        sViewsWithIds.put(R.id.autostartSwitch, 5);
        sViewsWithIds.put(R.id.likeButton, 6);
        sViewsWithIds.put(R.id.neutralButton, 7);
        sViewsWithIds.put(R.id.dislikeButton, 8);
        sViewsWithIds.put(R.id.startEatingButton, 9);
        sViewsWithIds.put(R.id.stopFastingButton, 10);
    }

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView endText;

    @NonNull
    public final SwitchCompat autostartSwitch;

    @NonNull
    public final MaterialButton likeButton;

    @NonNull
    public final MaterialButton neutralButton;

    @NonNull
    public final MaterialButton dislikeButton;

    @NonNull
    public final MaterialButton startEatingButton;

    @NonNull
    public final MaterialButton stopFastingButton;

    private long mDirtyFlags = -1L;

    public FragmentValtaRiaSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root, the toolbar and the nine views, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentValtaRiaSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are declared, so the base class gets a count of 0.
        super(bindingComponent, root, 0);
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        this.durationText = (TextView) bindings[2];
        this.startText = (TextView) bindings[3];
        this.endText = (TextView) bindings[4];
        this.autostartSwitch = (SwitchCompat) bindings[5];
        this.likeButton = (MaterialButton) bindings[6];
        this.neutralButton = (MaterialButton) bindings[7];
        this.dislikeButton = (MaterialButton) bindings[8];
        this.startEatingButton = (MaterialButton) bindings[9];
        this.stopFastingButton = (MaterialButton) bindings[10];
        ((View) bindings[0]).setTag(null);
        // setContainedBinding makes the toolbar binding's rebinds run through this binding's
        // executeBindings.
        setContainedBinding(this.toolbar);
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
            // 0x2 marks everything stale. The toolbar is invalidated before the rebind is
            // requested, so both are pending together.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is pending if its own flags or the toolbar's are set; it returns false only
        // when neither is.
        if (toolbar.hasPendingBindings()) {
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
            // Clearing the flags first means an invalidation made while the toolbar binds is kept
            // for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    public static FragmentValtaRiaSummaryBinding bind(@NonNull View view) {
        // The summary layout id steers the base bind to this binding type.
        return (FragmentValtaRiaSummaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_valta_ria_summary);
    }
}
