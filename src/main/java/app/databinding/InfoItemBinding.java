/*
 * Wraps an inflated info_item layout. The constructor resolves ten child views by id into final
 * fields, and the class keeps one untyped count variable. Setting count, directly or through
 * setVariable, stores it, sets a dirty bit and schedules a rebind; invalidateAll sets a different
 * bit. executeBindings only clears the flags and writes nothing to the views, so the count is held
 * but never shown by this class. hasPendingBindings reports whether any flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import res.BR;
import res.R;

/**
 * Binding for info_item: recyclerView, progressBar, emptyText, image, title, lock, infoBtn, joinBtn, label, subtitle; variables count.
 */
public class InfoItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ten
        // ids take slots 1 to 10 and mapBindings is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.emptyText, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.lock, 6);
        sViewsWithIds.put(R.id.infoBtn, 7);
        sViewsWithIds.put(R.id.joinBtn, 8);
        sViewsWithIds.put(R.id.label, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView lock;

    @NonNull
    public final MaterialButton infoBtn;

    @NonNull
    public final MaterialButton joinBtn;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView subtitle;

    @Nullable
    protected Object mCount;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first executeBindings;
     * bit 0x1 marks a count change and 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public InfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.emptyText = (TextView) bindings[3];
        this.image = (ImageView) bindings[4];
        this.title = (TextView) bindings[5];
        this.lock = (ImageView) bindings[6];
        this.infoBtn = (MaterialButton) bindings[7];
        this.joinBtn = (MaterialButton) bindings[8];
        this.label = (TextView) bindings[9];
        this.subtitle = (TextView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Nullable
    public Object getCount() {
        return mCount;
    }

    /**
     * The value is stored before the flag is set, so a rebind scheduled here sees the new count;
     * the flag is set under the same lock that executeBindings uses to clear it.
     */
    public void setCount(@Nullable Object count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the count id is accepted; any other id returns false, which tells the caller this
        // layout has no such variable.
        if (BR.count == variableId) {
            setCount(variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending count bit is replaced by 0x2; either way
            // the flags end up nonzero and a rebind follows.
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

    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates info_item, attaching it to root only when attachToRoot is true and otherwise
        // using root just for layout params, and returns the binding built with the default
        // component.
        return ViewDataBinding.<InfoItemBinding>inflateInternal(inflater, R.layout.info_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
