/*
 * Wraps an inflated navigation layout so callers reach its six container views through typed
 * fields instead of looking them up by id. The public constructor has mapBindings walk the view
 * tree once into a seven-slot array, and the private constructor casts those slots into the fields
 * and then tags the root. The layout declares no variables, so the binding cycle only manages
 * mDirtyFlags: invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings
 * clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import res.R;

/**
 * Binding for activity_navigation: fragmentMain, fullscreenContainer, fragmentSplash, contentContainer, fragmentMiniPlayer, fcvMindfulnessSubContent.
 */
public class ActivityNavigationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 holds the root, so the six ids
        // take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_main, 1);
        sViewsWithIds.put(R.id.fullscreenContainer, 2);
        sViewsWithIds.put(R.id.fragment_splash, 3);
        sViewsWithIds.put(R.id.contentContainer, 4);
        sViewsWithIds.put(R.id.fragment_mini_player, 5);
        sViewsWithIds.put(R.id.fcv_mindfulness_sub_content, 6);
    }

    @NonNull
    public final FragmentContainerView fragmentMain;

    @NonNull
    public final FrameLayout fullscreenContainer;

    @NonNull
    public final FragmentContainerView fragmentSplash;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FragmentContainerView fragmentMiniPlayer;

    @NonNull
    public final FragmentContainerView fcvMindfulnessSubContent;

    /**
     * Starts as -1L, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityNavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one more than the highest slot in sViewsWithIds (6), so the root and all
        // six views fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast relies on the view found under that id in the layout being of the field's
        // type; a different type throws ClassCastException here.
        this.fragmentMain = (FragmentContainerView) bindings[1];
        this.fullscreenContainer = (FrameLayout) bindings[2];
        this.fragmentSplash = (FragmentContainerView) bindings[3];
        this.contentContainer = (FrameLayout) bindings[4];
        this.fragmentMiniPlayer = (FragmentContainerView) bindings[5];
        this.fcvMindfulnessSubContent = (FragmentContainerView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so the data binding library can find it again from the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means work is pending; 0x2L is the one bit this binding sets.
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
        // No observable fields are registered, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole bind pass, because there are no expressions to push into
            // the views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must put getRoot()
        // into a window or view group itself.
        return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, null, false, DataBindingUtil.getDefaultComponent());
    }

}
