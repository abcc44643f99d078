/*
 * Binds an item layout with two id-mapped text views and one bound text view to a single variable,
 * trainingDay. setTrainingDay or setVariable stores the value, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the bits under
 * the lock, and if either bit is set it copies the day's name into the bound text view, which gets
 * null text when no day is set.
 */
package databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.training3.TrainingDay;
import res.BR;
import res.R;

/**
 * Binding for item_training_day: tvDayNumber, tvDifficulty; variables trainingDay.
 */
public class ItemTrainingDayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots: tvDayNumber is read from bindings[1] and tvDifficulty from
        // bindings[2].
        sViewsWithIds.put(R.id.tvDayNumber, 1);
        sViewsWithIds.put(R.id.tvDifficulty, 2);
    }

    @NonNull
    public final TextView tvDayNumber;

    @NonNull
    public final TextView tvDifficulty;

    // views
    @NonNull
    private final TextView mboundView3;

    /**
     * Stored as Object but cast to TrainingDay in executeBindings, so only a TrainingDay or null
     * may be set.
     */
    @Nullable
    protected Object mTrainingDay;

    /**
     * Bit 0x1 marks trainingDay as changed and bit 0x2 marks everything invalid; mask 0x3 in
     * executeBindings tests both.
     */
    private long mDirtyFlags = -1L;

    public ItemTrainingDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two id-mapped views at 1 and 2, and the bound text view
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTrainingDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvDayNumber = (TextView) bindings[1];
        this.tvDifficulty = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Slot 3 is the view without an id whose text comes from trainingDay.name.
        this.mboundView3 = (TextView) bindings[3];
        // Clears its layout tag once mapBindings has used it to locate the view.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getTrainingDay() {
        return mTrainingDay;
    }

    /**
     * Sets the field before the dirty bit so the pass that bit triggers reads the new value.
     */
    public void setTrainingDay(@Nullable Object trainingDay) {
        this.mTrainingDay = trainingDay;
        synchronized (this) {
            // Example: flags 0 become 0x1, so hasPendingBindings returns true until the pass runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that trainingDay changed before the rebind is scheduled.
        notifyPropertyChanged(BR.trainingDay);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the trainingDay id is accepted; any other id returns false and nothing is stored.
        if (BR.trainingDay == variableId) {
            setTrainingDay(variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidate-all bit, which passes the 0x3 mask and forces the name to be
            // rewritten.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter running during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Throws ClassCastException if the stored value is not a TrainingDay.
        TrainingDay trainingDay = (TrainingDay) mTrainingDay;
        String trainingDayName = null;
        // Example: flags 0x1 or 0x2 give a nonzero result with 0x3, so the name is read; flags 0
        // skip it.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null day leaves the name null, so the text is cleared.
                if (trainingDay != null) {
                    // read trainingDay.name
                    trainingDayName = trainingDay.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes the name into slot 3; tvDayNumber and tvDifficulty are never written by this
            // binding.
            TextViewBindingAdapter.setText(this.mboundView3, trainingDayName);
        }
    }

    @NonNull
    public static ItemTrainingDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_training_day with the default binding component and returns the binding
        // created for it.
        return ViewDataBinding.<ItemTrainingDayBinding>inflateInternal(inflater, R.layout.item_training_day, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
