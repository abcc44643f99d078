/*
 * Binds the fragment_live_details layout: fifteen id-bearing views (text views, material buttons,
 * a frame container and an image view) plus an included toolbar binding. mapBindings fills a
 * seventeen-slot array in which slot 0 is the root, slots 1 to 6 and 8 to 16 come from the id
 * table, and slot 7 holds the toolbar binding. The private constructor casts each slot into its
 * field. With no variables, a rebind clears the flags and passes the work to the toolbar, and
 * invalidate and pending checks reach the toolbar the same way.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.LayoutToolbarBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_live_details: contentLayout, tvLiveNonTrainingCategoryLabel, btnAddToCalendar, btnWatchPreview, tvLiveStatus, btnAction, groupWorkoutDescription, tvLiveUpcomingDate, tvLiveArchivedDate, tvUnlockAccessDescription, llJoinDescription, tvLiveTitle, ivLive, tvLiveDescription, tvLiveExercises; includes toolbar.
 */
public class FragmentLiveDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 7 is taken by the toolbar include inside the root, which is why the id table below
        // jumps from 6 to 8. A new id must take an unused slot, and the count 17 here and in
        // mapBindings must grow with it.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{7}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id's number is the index the private constructor reads for that view; for example,
        // tvLiveTitle is put at 13 here and read from bindings[13].
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.tvLiveNonTrainingCategoryLabel, 2);
        sViewsWithIds.put(R.id.btnAddToCalendar, 3);
        sViewsWithIds.put(R.id.btnWatchPreview, 4);
        sViewsWithIds.put(R.id.tvLiveStatus, 5);
        sViewsWithIds.put(R.id.btnAction, 6);
        sViewsWithIds.put(R.id.groupWorkoutDescription, 8);
        sViewsWithIds.put(R.id.tvLiveUpcomingDate, 9);
        sViewsWithIds.put(R.id.tvLiveArchivedDate, 10);
        sViewsWithIds.put(R.id.tvUnlockAccessDescription, 11);
        sViewsWithIds.put(R.id.llJoinDescription, 12);
        sViewsWithIds.put(R.id.tvLiveTitle, 13);
        sViewsWithIds.put(R.id.ivLive, 14);
        sViewsWithIds.put(R.id.tvLiveDescription, 15);
        sViewsWithIds.put(R.id.tvLiveExercises, 16);
    }

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView tvLiveNonTrainingCategoryLabel;

    @NonNull
    public final MaterialButton btnAddToCalendar;

    @NonNull
    public final MaterialButton btnWatchPreview;

    @NonNull
    public final TextView tvLiveStatus;

    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView groupWorkoutDescription;

    @NonNull
    public final TextView tvLiveUpcomingDate;

    @NonNull
    public final TextView tvLiveArchivedDate;

    @NonNull
    public final TextView tvUnlockAccessDescription;

    @NonNull
    public final TextView llJoinDescription;

    @NonNull
    public final TextView tvLiveTitle;

    @NonNull
    public final ImageView ivLive;

    @NonNull
    public final TextView tvLiveDescription;

    @NonNull
    public final TextView tvLiveExercises;

    private long mDirtyFlags = -1L;

    public FragmentLiveDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot used, 16, plus one; a smaller count would leave the array too
        // short for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentLiveDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument sizes the base class's table of observed fields; it is 1, the same as
        // the number of included bindings.
        super(bindingComponent, root, 1);
        // Each cast must match the view type the layout has at that slot; a mismatch throws
        // ClassCastException here, while the binding is being built.
        this.contentLayout = (FrameLayout) bindings[1];
        this.tvLiveNonTrainingCategoryLabel = (TextView) bindings[2];
        this.btnAddToCalendar = (MaterialButton) bindings[3];
        this.btnWatchPreview = (MaterialButton) bindings[4];
        this.tvLiveStatus = (TextView) bindings[5];
        this.btnAction = (MaterialButton) bindings[6];
        // This slot holds the child binding object that mapBindings built for layout_toolbar, not
        // a view.
        this.toolbar = (LayoutToolbarBinding) bindings[7];
        this.groupWorkoutDescription = (TextView) bindings[8];
        this.tvLiveUpcomingDate = (TextView) bindings[9];
        this.tvLiveArchivedDate = (TextView) bindings[10];
        this.tvUnlockAccessDescription = (TextView) bindings[11];
        this.llJoinDescription = (TextView) bindings[12];
        this.tvLiveTitle = (TextView) bindings[13];
        this.ivLive = (ImageView) bindings[14];
        this.tvLiveDescription = (TextView) bindings[15];
        this.tvLiveExercises = (TextView) bindings[16];
        ((View) bindings[0]).setTag(null);
        // Links the toolbar as a child binding, so its rebind requests go through this one.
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
            // Setting 0x2 rather than OR-ing it in replaces any earlier flag value;
            // hasPendingBindings then reports true until executeBindings resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        // Marks the included toolbar dirty as well, so a full invalidate also redraws it.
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
        // Pending work in the toolbar alone also counts, so callers that wait on this check also
        // wait on the toolbar.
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
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; this binding has no values of its own to set.
        executeBindingsOn(toolbar);
    }

    public static FragmentLiveDetailsBinding bind(@NonNull View view) {
        return (FragmentLiveDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_details);
    }
}
