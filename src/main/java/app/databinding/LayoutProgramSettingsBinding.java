/*
 * Gives direct access to the program settings controls: four switches, the intensity row and its
 * level label, all looked up once by id. The constructor maps the layout into a seven-slot array,
 * where slot 0 is the root and slots 1 to 6 follow the id table, then registers the binding on the
 * root and schedules a first pass. The layout has no variables, so the bind pass only resets the
 * dirty flags and sets no switch state itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for layout_program_settings: intensityToggle, llIntensity, switchCompat, tvTrainingIntensityLevel, switchShowRest, switchSpotifyAutoplay.
 */
public class LayoutProgramSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings[] indices read in the constructor. Changing
        // one without the other casts a different view into the field, or throws
        // ClassCastException when the types differ.
        sViewsWithIds.put(R.id.intensityToggle, 1);
        sViewsWithIds.put(R.id.llIntensity, 2);
        sViewsWithIds.put(R.id.switchCompat, 3);
        sViewsWithIds.put(R.id.tvTrainingIntensityLevel, 4);
        sViewsWithIds.put(R.id.switchShowRest, 5);
        sViewsWithIds.put(R.id.switchSpotifyAutoplay, 6);
    }

    @NonNull
    public final SwitchCompat intensityToggle;

    @NonNull
    public final LinearLayout llIntensity;

    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final TextView tvTrainingIntensityLevel;

    @NonNull
    public final SwitchCompat switchShowRest;

    @NonNull
    public final SwitchCompat switchSpotifyAutoplay;

    private long mDirtyFlags = -1L;

    public LayoutProgramSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutProgramSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.intensityToggle = (SwitchCompat) bindings[1];
        this.llIntensity = (LinearLayout) bindings[2];
        this.switchCompat = (SwitchCompat) bindings[3];
        this.tvTrainingIntensityLevel = (TextView) bindings[4];
        this.switchShowRest = (SwitchCompat) bindings[5];
        this.switchSpotifyAutoplay = (SwitchCompat) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
            // Any nonzero bit counts as pending, including the initial all-ones value.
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
