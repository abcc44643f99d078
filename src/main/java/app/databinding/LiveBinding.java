/*
 * Holds references to the views of the live layout, all found by id: join and info buttons, an
 * image, a lock icon and four text views. Either inflate or the public constructor produces a
 * binding. The constructor maps the tree into a nine-slot array, copies slots 1 to 8 into the
 * fields, registers on the root and requests a first pass. The layout declares no variables, so
 * nothing is written to the views here and the bind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for live: joinBtn, imageContent, title, lock, infoBtn, primaryText, secondaryText, category.
 */
public class LiveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow this table, and the constructor reads the same indices, so
        // reordering entries here requires the same change there.
        sViewsWithIds.put(R.id.joinBtn, 1);
        sViewsWithIds.put(R.id.imageContent, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.lock, 4);
        sViewsWithIds.put(R.id.infoBtn, 5);
        sViewsWithIds.put(R.id.primaryText, 6);
        sViewsWithIds.put(R.id.secondaryText, 7);
        sViewsWithIds.put(R.id.category, 8);
    }

    @NonNull
    public final MaterialButton joinBtn;

    @NonNull
    public final ImageView imageContent;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView lock;

    @NonNull
    public final MaterialButton infoBtn;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView category;

    private long mDirtyFlags = -1L;

    public LiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.joinBtn = (MaterialButton) bindings[1];
        this.imageContent = (ImageView) bindings[2];
        this.title = (TextView) bindings[3];
        this.lock = (ImageView) bindings[4];
        this.infoBtn = (MaterialButton) bindings[5];
        this.primaryText = (TextView) bindings[6];
        this.secondaryText = (TextView) bindings[7];
        this.category = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears the flags.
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
        // Nothing depends on the value of the flags here; clearing them is what ends the pending
        // state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.live with the default binding component. With attachToRoot true, the
        // inflated view is added to root.
        return ViewDataBinding.<LiveBinding>inflateInternal(inflater, R.layout.live, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
