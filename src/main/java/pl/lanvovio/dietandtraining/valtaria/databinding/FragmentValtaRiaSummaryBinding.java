package pl.lanvovio.dietandtraining.valtaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_valta_ria_summary: toolbar, durationText, startText, endText, autostartSwitch, likeButton, neutralButton, dislikeButton, startEatingButton, stopFastingButton.
 */
public class FragmentValtaRiaSummaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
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
    public final Toolbar toolbar;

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
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentValtaRiaSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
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

    public static FragmentValtaRiaSummaryBinding bind(@NonNull View view) {
        return (FragmentValtaRiaSummaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_valta_ria_summary);
    }
}
