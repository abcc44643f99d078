/*
 * Holds references to the six views of an entry layout, found by id in one pass over the inflated
 * tree and stored as final fields. inflate is the entry point: it inflates the layout under an
 * optional parent and returns this binding. The layout declares no variables or includes, so a
 * rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for entry: titleContainer, secondaryAction, ivImage, title, subtitle, container.
 */
public class EntryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes. Slots 1 to 6 come from ids and slot 0 is the root, which gives
        // the 7-slot array below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 1);
        sViewsWithIds.put(R.id.secondaryAction, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.container, 6);
    }

    @NonNull
    public final FrameLayout titleContainer;

    @NonNull
    public final View secondaryAction;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final FrameLayout container;

    /**
     * -1 keeps the binding pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public EntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, and every slot cast must match the view's type in the
        // layout.
        super(bindingComponent, root, 0);
        this.titleContainer = (FrameLayout) bindings[1];
        this.secondaryAction = (View) bindings[2];
        this.ivImage = (ImageView) bindings[3];
        this.title = (TextView) bindings[4];
        this.subtitle = (TextView) bindings[5];
        this.container = (FrameLayout) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Sets only bit 0x2 and schedules a rebind, because there are no variables or includes to
     * refresh.
     */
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

    /**
     * root may be null. When root is given and attachToRoot is false, the view takes root's layout
     * parameters but is not added to it.
     */
    @NonNull
    public static EntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<EntryBinding>inflateInternal(inflater, R.layout.entry, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
