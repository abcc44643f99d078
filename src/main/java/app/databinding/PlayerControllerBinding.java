/*
 * Inflates the player_controller layout and exposes five views found by id: two time texts, a
 * progress bar, and play and pause views, the last two typed only as View. The binding has no
 * variables, and its rebind pass only clears the dirty flag. Nothing here sets the content of
 * these views, so every update to them is made by the code holding the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for player_controller: duration, progress, currentTime, play, pause.
 */
public class PlayerControllerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the slot the constructor casts from. Ids in slots 1 to 5 plus the root at
        // slot 0 give the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.duration, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.currentTime, 3);
        sViewsWithIds.put(R.id.play, 4);
        sViewsWithIds.put(R.id.pause, 5);
    }

    @NonNull
    public final TextView duration;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView currentTime;

    /**
     * Typed as View, so any view class in the layout can fill this slot without changing this
     * binding.
     */
    @NonNull
    public final View play;

    @NonNull
    public final View pause;

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 0x2, and executeBindings sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public PlayerControllerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlayerControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.duration = (TextView) bindings[1];
        this.progress = (ProgressBar) bindings[2];
        this.currentTime = (TextView) bindings[3];
        this.play = (View) bindings[4];
        this.pause = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it
        // immediately.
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
        // Only clears the flag; there are no expressions to push into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.player_controller with the default binding component. The view is
        // added to root only when attachToRoot is true.
        return ViewDataBinding.<PlayerControllerBinding>inflateInternal(inflater, R.layout.player_controller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
