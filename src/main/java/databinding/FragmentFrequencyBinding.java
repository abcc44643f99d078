/*
 * Exposes seventeen views of the frequency layout: for each of four choices (none, occasionally,
 * often strength and often aerobic) a background view, a title, a subtitle and a button, plus a
 * next button. mapBindings puts each into the slot sViewsWithIds assigns. Backgrounds and texts
 * take slots 1 to 12, the four choice buttons 13 to 16 and next 17. The private constructor casts
 * them into final fields in slot order. No variables are bound, so selection state and clicks are
 * not handled in this class, and the rebind cycle only clears mDirtyFlags.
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
 * Binding for fragment_frequency: noneBackground, noneTitle, noneSubtitle, occasionallyBackground, occasionallyTitle, occasionallySubtitle, oftenStrengthBackground, oftenStrengthTitle, oftenStrengthSubtitle, oftenAerobicBackground, oftenAerobicTitle, oftenAerobicSubtitle, noneButton, occasionallyButton, oftenStrengthButton, oftenAerobicButton, nextButton.
 */
public class FragmentFrequencyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each choice's background, title and subtitle take three consecutive slots, for example
     * occasionally at 4, 5 and 6, so the choice at position k from 0 starts at 3k+1: often
     * aerobic, k=3, starts at 10.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noneBackground, 1);
        sViewsWithIds.put(R.id.noneTitle, 2);
        sViewsWithIds.put(R.id.noneSubtitle, 3);
        sViewsWithIds.put(R.id.occasionallyBackground, 4);
        sViewsWithIds.put(R.id.occasionallyTitle, 5);
        sViewsWithIds.put(R.id.occasionallySubtitle, 6);
        sViewsWithIds.put(R.id.oftenStrengthBackground, 7);
        sViewsWithIds.put(R.id.oftenStrengthTitle, 8);
        sViewsWithIds.put(R.id.oftenStrengthSubtitle, 9);
        sViewsWithIds.put(R.id.oftenAerobicBackground, 10);
        sViewsWithIds.put(R.id.oftenAerobicTitle, 11);
        sViewsWithIds.put(R.id.oftenAerobicSubtitle, 12);
        sViewsWithIds.put(R.id.noneButton, 13);
        sViewsWithIds.put(R.id.occasionallyButton, 14);
        sViewsWithIds.put(R.id.oftenStrengthButton, 15);
        sViewsWithIds.put(R.id.oftenAerobicButton, 16);
        // nextButton takes the last slot, 17, so the array needs 18 entries.
        sViewsWithIds.put(R.id.nextButton, 17);
    }

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View noneBackground;

    @NonNull
    public final TextView noneTitle;

    @NonNull
    public final TextView noneSubtitle;

    @NonNull
    public final View occasionallyBackground;

    @NonNull
    public final TextView occasionallyTitle;

    @NonNull
    public final TextView occasionallySubtitle;

    @NonNull
    public final View oftenStrengthBackground;

    @NonNull
    public final TextView oftenStrengthTitle;

    @NonNull
    public final TextView oftenStrengthSubtitle;

    @NonNull
    public final View oftenAerobicBackground;

    @NonNull
    public final TextView oftenAerobicTitle;

    @NonNull
    public final TextView oftenAerobicSubtitle;

    @NonNull
    public final MaterialButton noneButton;

    @NonNull
    public final MaterialButton occasionallyButton;

    @NonNull
    public final MaterialButton oftenStrengthButton;

    @NonNull
    public final MaterialButton oftenAerobicButton;

    @NonNull
    public final MaterialButton nextButton;

    private long mDirtyFlags = -1L;

    public FragmentFrequencyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is root slot 0 plus the 17 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentFrequencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Background slots 1, 4, 7 and 10 are cast to View, which any view satisfies.
        this.noneBackground = (View) bindings[1];
        this.noneTitle = (TextView) bindings[2];
        this.noneSubtitle = (TextView) bindings[3];
        this.occasionallyBackground = (View) bindings[4];
        this.occasionallyTitle = (TextView) bindings[5];
        this.occasionallySubtitle = (TextView) bindings[6];
        this.oftenStrengthBackground = (View) bindings[7];
        this.oftenStrengthTitle = (TextView) bindings[8];
        this.oftenStrengthSubtitle = (TextView) bindings[9];
        this.oftenAerobicBackground = (View) bindings[10];
        this.oftenAerobicTitle = (TextView) bindings[11];
        this.oftenAerobicSubtitle = (TextView) bindings[12];
        // Slots 13 to 16 hold the four choice buttons in the same order as their backgrounds and
        // texts.
        this.noneButton = (MaterialButton) bindings[13];
        this.occasionallyButton = (MaterialButton) bindings[14];
        this.oftenStrengthButton = (MaterialButton) bindings[15];
        this.oftenAerobicButton = (MaterialButton) bindings[16];
        this.nextButton = (MaterialButton) bindings[17];
        ((View) bindings[0]).setTag(null);
        // With the root's layout tag cleared, setRootTag records this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false because the layout declares no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment happens under the instance lock shared with hasPendingBindings and
            // executeBindings.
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
            // Only resets the flags; no view in this layout receives bound values.
            mDirtyFlags = 0;
        }
    }

    public static FragmentFrequencyBinding bind(@NonNull View view) {
        // Looks up the binding for a view inflated from fragment_frequency via the default
        // component.
        return (FragmentFrequencyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_frequency);
    }
}
