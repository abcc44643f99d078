/*
 * Exposes five text views of the item_subscription layout as public final fields and binds no
 * data, so all text is set by callers. The constructor maps ids to slots with mapBindings and
 * copies slots 1 to 5 into the fields. It then attaches the binding to the root and requests a
 * first rebind. inflate is the factory that builds the view tree and this binding together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for item_subscription: tvSubscriptionType, tvTitle, tvTrial, tvValidTime, tvManageSubscriptionLink.
 */
public class ItemSubscriptionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * tvSubscriptionType through tvManageSubscriptionLink take slots 1 to 5 in the order listed;
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSubscriptionType, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvTrial, 3);
        sViewsWithIds.put(R.id.tvValidTime, 4);
        sViewsWithIds.put(R.id.tvManageSubscriptionLink, 5);
    }

    @NonNull
    public final TextView tvSubscriptionType;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTrial;

    @NonNull
    public final TextView tvValidTime;

    @NonNull
    public final TextView tvManageSubscriptionLink;

    /**
     * Bit flags guarded by this object's lock; -1 marks everything dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemSubscriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one more than the number of ids, so there is room for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvSubscriptionType = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvTrial = (TextView) bindings[3];
        this.tvValidTime = (TextView) bindings[4];
        this.tvManageSubscriptionLink = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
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
            // Sets the bits rather than adding to them; 0x2 alone is enough for hasPendingBindings
            // to report true.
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
        // There are no expressions to evaluate, so the pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
