/*
 * Binds a live stream list item, pushing the item's image and title, a start date text and a
 * duration text into the views from three variables. Each setter stores its value and ORs in its
 * own dirty bit: 0x1 for duration, 0x2 for item and 0x4 for start date, with 0x8 meaning
 * everything. executeBindings takes and clears the flags in one locked step, then updates only the
 * views whose bit, or the everything bit, is set. Four views are public fields found by id, and
 * three more are private and written only by the bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui2.ViewBindingsKt;
import livestream.LiveStream;
import res.BR;
import res.R;

/**
 * Binding for live_item: content, startDate, viewTagDivider, status; variables durationText, item, startDateText.
 */
public class LiveItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.startDate, 2);
        sViewsWithIds.put(R.id.viewTagDivider, 3);
        sViewsWithIds.put(R.id.status, 4);
    }

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final TextView startDate;

    @NonNull
    public final View viewTagDivider;

    @NonNull
    public final TextView status;

    // views
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    /**
     * Variables are held as Object and cast in executeBindings. durationText and startDateText
     * must be CharSequence and item must be a LiveStream, or the pass throws ClassCastException.
     */
    @Nullable
    protected Object mDurationText;

    @Nullable
    protected Object mItem;

    @Nullable
    protected Object mStartDateText;

    private long mDirtyFlags = -1L;

    public LiveItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, four id-mapped views at 1 to 4 and three bound views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = (FrameLayout) bindings[1];
        this.startDate = (TextView) bindings[2];
        this.viewTagDivider = (View) bindings[3];
        this.status = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Slots 5 to 7 are not in the id table; mapBindings fills them with the views the layout
        // tags for binding, and each tag is cleared after capture.
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getDurationText() {
        return mDurationText;
    }

    public void setDurationText(@Nullable Object durationText) {
        this.mDurationText = durationText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.durationText);
        super.requestRebind();
    }

    @Nullable
    public Object getItem() {
        return mItem;
    }

    public void setItem(@Nullable Object item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public Object getStartDateText() {
        return mStartDateText;
    }

    public void setStartDateText(@Nullable Object startDateText) {
        this.mStartDateText = startDateText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.startDateText);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.durationText == variableId) {
            setDurationText(variable);
        } else if (BR.item == variableId) {
            setItem(variable);
        } else if (BR.startDateText == variableId) {
            setStartDateText(variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which every mask in executeBindings includes, so the next pass
            // rewrites all four bound views.
            mDirtyFlags = 0x8L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one synchronized block means a setter running at the same
            // time either lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence durationText = (CharSequence) mDurationText;
        LiveStream item = (LiveStream) mItem;
        CharSequence startDateText = (CharSequence) mStartDateText;
        String itemImageUrl = null;
        String itemTitle = null;
        // 0xa is the item bit plus the everything bit. Example: after only setItem, the flags are
        // 0x2. 0x2 & 0xa is nonzero, so the image and title are rebound, while 0x2 & 0xc and 0x2 &
        // 0x9 are zero, so the date and duration views are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null item leaves the url and title null, so null is passed to loadImage and to
                // the title view.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsKt.loadImage(this.mboundView5, itemImageUrl, null);
            TextViewBindingAdapter.setText(this.mboundView6, itemTitle);
        }
        // 0xc is the start date bit 0x4 plus the everything bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.startDate, startDateText);
        }
        // 0x9 is the duration bit 0x1 plus the everything bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, durationText);
        }
    }

    @NonNull
    public static LiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.live_item with the default binding component. With attachToRoot true,
        // the view is added to root.
        return ViewDataBinding.<LiveItemBinding>inflateInternal(inflater, R.layout.live_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
