/*
 * Binds the counter fragment's layout to typed fields and holds no layout variables. A static
 * table maps each view id to a slot, mapBindings fills an array with those slots, and the private
 * constructor casts each slot to its field. Slots 3, 4, 5 and 17 hold the bindings of included
 * layouts: three counter notices and a toolbar. The class registers them as contained and passes
 * invalidateAll, hasPendingBindings and executeBindings on to each of them. mDirtyFlags only
 * records that a rebind is pending, and executeBindings clears it without writing to any view of
 * its own.
 */
package pl.lanvovio.dietandtraining.valtaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutCounterNoticeBinding;
import app.databinding.LayoutToolbarBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import res.R;

/**
 * Binding for fragment_valta_ria_counter: tvCounterDescription, groupTips, rvTips, rvArticles, btnFastingConfig, btnControl, tvTime, progress, ivIcon, tvCounterTitle, tvFastingConfig, tvTipsTitle, tbTips; includes viewNotice, viewNotificationPermissions, viewAutostartPermissions, toolbar.
 */
public class FragmentValtaRiaCounterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The three arrays are read in parallel, so the i-th layout name, slot and layout id
        // belong together: the notices land in slots 3, 4 and 5 and the toolbar in slot 17. The
        // leading 0 places these includes under the root view in slot 0.
        sIncludes.setIncludes(0, new String[]{"layout_counter_notice", "layout_counter_notice", "layout_counter_notice", "layout_toolbar"}, new int[]{3, 4, 5, 17}, new int[]{R.layout.layout_counter_notice, R.layout.layout_counter_notice, R.layout.layout_counter_notice, R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to the slot where mapBindings stores that view. Slots 0, 3, 4,
        // 5 and 17 are absent because the root and the includes are filled through the include
        // table instead.
        sViewsWithIds.put(R.id.tvCounterDescription, 1);
        sViewsWithIds.put(R.id.groupTips, 2);
        sViewsWithIds.put(R.id.rvTips, 6);
        sViewsWithIds.put(R.id.rvArticles, 7);
        sViewsWithIds.put(R.id.btnFastingConfig, 8);
        sViewsWithIds.put(R.id.btnControl, 9);
        sViewsWithIds.put(R.id.tvTime, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.ivIcon, 12);
        sViewsWithIds.put(R.id.tvCounterTitle, 13);
        sViewsWithIds.put(R.id.tvFastingConfig, 14);
        sViewsWithIds.put(R.id.tvTipsTitle, 15);
        sViewsWithIds.put(R.id.tbTips, 16);
    }

    @NonNull
    public final TextView tvCounterDescription;

    @NonNull
    public final Group groupTips;

    @NonNull
    public final LayoutCounterNoticeBinding viewNotice;

    @NonNull
    public final LayoutCounterNoticeBinding viewNotificationPermissions;

    @NonNull
    public final LayoutCounterNoticeBinding viewAutostartPermissions;

    @NonNull
    public final RecyclerView rvTips;

    @NonNull
    public final RecyclerView rvArticles;

    @NonNull
    public final MaterialButton btnFastingConfig;

    @NonNull
    public final MaterialButton btnControl;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvCounterTitle;

    @NonNull
    public final TextView tvFastingConfig;

    @NonNull
    public final TextView tvTipsTitle;

    @NonNull
    public final View tbTips;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    /**
     * -1L sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * sets the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentValtaRiaCounterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 must match the highest slot used, 17, plus one, or the casts in the private
        // constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentValtaRiaCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the local field count handed to ViewDataBinding. Here it is 4,
        // while the other layouts in this package pass 0.
        super(bindingComponent, root, 4);
        this.tvCounterDescription = (TextView) bindings[1];
        this.groupTips = (Group) bindings[2];
        this.viewNotice = (LayoutCounterNoticeBinding) bindings[3];
        this.viewNotificationPermissions = (LayoutCounterNoticeBinding) bindings[4];
        this.viewAutostartPermissions = (LayoutCounterNoticeBinding) bindings[5];
        this.rvTips = (RecyclerView) bindings[6];
        this.rvArticles = (RecyclerView) bindings[7];
        this.btnFastingConfig = (MaterialButton) bindings[8];
        this.btnControl = (MaterialButton) bindings[9];
        this.tvTime = (TextView) bindings[10];
        this.progress = (LinearProgressIndicator) bindings[11];
        this.ivIcon = (ImageView) bindings[12];
        this.tvCounterTitle = (TextView) bindings[13];
        this.tvFastingConfig = (TextView) bindings[14];
        this.tvTipsTitle = (TextView) bindings[15];
        this.tbTips = (View) bindings[16];
        this.toolbar = (LayoutToolbarBinding) bindings[17];
        ((View) bindings[0]).setTag(null);
        // Linking each include as a contained binding makes its rebinds run from this binding's
        // executeBindings rather than on their own.
        setContainedBinding(this.viewNotice);
        setContainedBinding(this.viewNotificationPermissions);
        setContainedBinding(this.viewAutostartPermissions);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // invalidateAll runs last, after every field is assigned, because it dereferences the four
        // include fields.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. Any nonzero value makes hasPendingBindings return
            // true.
            mDirtyFlags = 0x2L;
        }
        // The includes are invalidated before requestRebind, so their pending state is already set
        // when the rebind is scheduled.
        viewNotice.invalidateAll();
        viewNotificationPermissions.invalidateAll();
        viewAutostartPermissions.invalidateAll();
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
        // After this binding's own flags, the includes are checked in a fixed order, and the first
        // pending one returns true. The method returns false only when all five checks find
        // nothing.
        if (viewNotice.hasPendingBindings()) {
            return true;
        }
        if (viewNotificationPermissions.hasPendingBindings()) {
            return true;
        }
        if (viewAutostartPermissions.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the includes run, so an invalidation raised during
            // their binding sets a new flag instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewNotice);
        executeBindingsOn(viewNotificationPermissions);
        executeBindingsOn(viewAutostartPermissions);
        executeBindingsOn(toolbar);
    }

    public static FragmentValtaRiaCounterBinding bind(@NonNull View view) {
        // The default component is used, and the layout id selects which binding type the base
        // bind returns, which the cast relies on.
        return (FragmentValtaRiaCounterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_valta_ria_counter);
    }
}
