/*
 * Maps the profile layout onto ProfileBinding: ten views found by id, plus three included layouts,
 * each with its own binding (two toolbars and a network-error view). This binding has no variables
 * of its own, so each step of its rebind cycle forwards to the included bindings. invalidateAll
 * marks all three dirty, hasPendingBindings asks each of them, and executeBindings runs each one
 * after clearing its own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pl.lanvovio.dietandtraining.ui.profile.avatar.AvatarView;
import res.R;

/**
 * Binding of profile for ProfileBinding, whose views it finds by id.
 */
public class ProfileBindingImpl extends ProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots. The root at slot 0 owns three includes, whose bindings land in slots 6,
        // 11 and 12, which is why those numbers are missing from sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The two layout_toolbar entries create two separate ToolbarBinding instances from the
        // same layout.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "layout_toolbar", "layout_network_error"}, new int[]{6, 11, 12}, new int[]{R.layout.layout_toolbar, R.layout.layout_toolbar, R.layout.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.badge, 5);
        sViewsWithIds.put(R.id.nameText, 7);
        sViewsWithIds.put(R.id.levelText, 8);
        sViewsWithIds.put(R.id.statText, 9);
        sViewsWithIds.put(R.id.bioText, 10);
        sViewsWithIds.put(R.id.contentContainer, 13);
        sViewsWithIds.put(R.id.contentView, 14);
    }

    private long mDirtyFlags = -1L;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count and casts each slot to the type the layout has at that
        // index. Moving an id in sViewsWithIds requires moving its cast here too.
        super(bindingComponent, root, 3,
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (AvatarView) bindings[3],
                (View) bindings[4],
                (ImageView) bindings[5],
                (ToolbarBinding) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (ToolbarBinding) bindings[11],
                (LayoutNetworkErrorBinding) bindings[12],
                (FrameLayout) bindings[13],
                (FrameLayout) bindings[14]);
        ((View) bindings[0]).setTag(null);
        // Marks each included binding as contained in this one, so its own rebind requests are
        // routed through this binding's rebind.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.errorLayout);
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
        // Cascades the refresh so the included layouts are rebound too; without it they would keep
        // their old values after a full invalidate.
        toolbar.invalidateAll();
        toolbarBinding.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding that still has work pending makes the whole profile report pending
        // work, even when this binding's own flag is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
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
        // executeBindingsOn runs each included binding's pending pass in turn: the first toolbar,
        // then the second toolbar, then the error layout.
        executeBindingsOn(toolbar);
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(errorLayout);
    }
}
