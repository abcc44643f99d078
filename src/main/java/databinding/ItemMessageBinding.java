/*
 * Data binding for a message row: the message variable is shown as the title and short description
 * of a Message in the two TextViews that have ids. setMessage, or setVariable with the message id,
 * stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings clears the flags without reading them and rewrites both texts whenever the
 * stored value is a Message.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pl.lanvovio.dietandtraining.core.model.Message;
import res.BR;
import res.R;

/**
 * Binding for item_message: messageTitle, messageDescription (the message's title and short description); variables message.
 */
public class ItemMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are the slots the two text views take in the bindings array, and the constructor's
        // count of 3 adds the root at index 0.
        sViewsWithIds.put(R.id.messageTitle, 1);
        sViewsWithIds.put(R.id.messageDescription, 2);
    }

    @NonNull
    public final TextView messageTitle;

    @NonNull
    public final TextView messageDescription;

    @Nullable
    protected Object mMessage;

    private long mDirtyFlags = -1L;

    public ItemMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageTitle = (TextView) bindings[1];
        this.messageDescription = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getMessage() {
        return mMessage;
    }

    public void setMessage(@Nullable Object message) {
        this.mMessage = message;
        synchronized (this) {
            // OR keeps a pending invalidateAll bit. The flag value itself is never read when
            // binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.message == variableId) {
            setMessage(variable);
        } else {
            return false;
        }
        return true;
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
        synchronized (this) {
            // The flags are cleared without a snapshot, so every pass rewrites both texts,
            // whichever bit was dirty.
            mDirtyFlags = 0;
        }
        // instanceof is false for null and for any other type, so clearing the message or passing
        // a different object leaves the previous title and description on screen rather than
        // blanking them.
        if (mMessage instanceof Message) {
            messageTitle.setText(((Message) mMessage).getTitle());
            messageDescription.setText(((Message) mMessage).getShortDescription());
        }
    }

}
