/*
 * Gives typed access to the nine views of the breath player layout: an image view, text views for
 * cycle, progress, step and time, a Lottie animation view and three buttons. mapBindings puts each
 * view at the slot sViewsWithIds assigns, 1 to 9, and the private constructor casts them in that
 * order into final fields. The binding carries no variables or observed fields, so executeBindings
 * only clears mDirtyFlags and no view is updated here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_breath_player: btnSound, tvCycle, tvProgress, tvStep, animationView, tvTime, btnPrimary, btnExit, btnInfo.
 */
public class FragmentBreathPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers must match the casts in the private constructor; btnSound at slot 1 is cast to
     * ImageView, not a button class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSound, 1);
        sViewsWithIds.put(R.id.tvCycle, 2);
        sViewsWithIds.put(R.id.tvProgress, 3);
        sViewsWithIds.put(R.id.tvStep, 4);
        sViewsWithIds.put(R.id.animationView, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.btnPrimary, 7);
        sViewsWithIds.put(R.id.btnExit, 8);
        sViewsWithIds.put(R.id.btnInfo, 9);
    }

    @NonNull
    public final ImageView btnSound;

    @NonNull
    public final TextView tvCycle;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvStep;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final MaterialButton btnPrimary;

    @NonNull
    public final MaterialButton btnExit;

    @NonNull
    public final MaterialButton btnInfo;

    private long mDirtyFlags = -1L;

    public FragmentBreathPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentBreathPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnSound = (ImageView) bindings[1];
        this.tvCycle = (TextView) bindings[2];
        this.tvProgress = (TextView) bindings[3];
        this.tvStep = (TextView) bindings[4];
        this.animationView = (LottieAnimationView) bindings[5];
        this.tvTime = (TextView) bindings[6];
        this.btnPrimary = (MaterialButton) bindings[7];
        this.btnExit = (MaterialButton) bindings[8];
        this.btnInfo = (MaterialButton) bindings[9];
        ((View) bindings[0]).setTag(null);
        // With the root's layout tag cleared, setRootTag puts this binding in its place so
        // DataBindingUtil.getBinding on the root finds it.
        setRootTag(root);
        // Triggers the first rebind; until it runs, hasPendingBindings is true.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: returns false for every id.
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
            // Any nonzero flag, including the 0x2 from invalidateAll, counts as pending.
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
            // Clearing the flags is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }

    public static FragmentBreathPlayerBinding bind(@NonNull View view) {
        // Uses the default component and the player layout id; the cast assumes the mapper returns
        // this class.
        return (FragmentBreathPlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_breath_player);
    }
}
