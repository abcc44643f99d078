/*
 * Binds fragment_mindfulness_audio_details, whose single variable, item, fills three views that
 * have no ids: an image from the item's image and two texts from its title and description.
 * setItem stores the value, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2
 * instead. When either bit is set, executeBindings casts the item to
 * MindfulnessItem.WideDetailedItem and pushes its fields into those views, then runs the included
 * toolbar's bindings. The three player views with ids and the toolbar are public fields.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.LayoutToolbarBinding;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mindfulness.item.MindfulnessItem;
import app.ui2.ViewBindingsKt;
import res.BR;
import res.R;

/**
 * Binding for fragment_mindfulness_audio_details: playerIcon, playerStatus, playerButton; includes toolbar; variables item,
 * whose image, title and description go into the three bound views.
 */
public class FragmentMindfulnessAudioDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root at 0, the toolbar include at 1, the ids at 2 to 4, and the
        // tag-found views at 5 to 7 that show the item's values.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerIcon, 2);
        sViewsWithIds.put(R.id.playerStatus, 3);
        sViewsWithIds.put(R.id.playerButton, 4);
    }

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final ImageView playerIcon;

    @NonNull
    public final TextView playerStatus;

    @NonNull
    public final MaterialButton playerButton;

    // views
    @NonNull
    private final ImageView mboundView5;
    /**
     * The two text views, like the image view above them, have no ids; they are private because
     * only executeBindings writes to them.
     */
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    /**
     * Held as Object so setVariable can take any value; executeBindings casts it to
     * WideDetailedItem, so a value of another type fails with ClassCastException at rebind time,
     * not here.
     */
    @Nullable
    protected Object mItem;

    private long mDirtyFlags = -1L;

    public FragmentMindfulnessAudioDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMindfulnessAudioDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the same as the number of included bindings; item itself is not
        // observed, so the views change only through setItem.
        super(bindingComponent, root, 1);
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        this.playerIcon = (ImageView) bindings[2];
        this.playerStatus = (TextView) bindings[3];
        this.playerButton = (MaterialButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        // The item-bound views' tags are cleared after mapping, as the root's is.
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
    public Object getItem() {
        return mItem;
    }

    public void setItem(@Nullable Object item) {
        // The value is stored before the lock is taken. The bit is then OR-ed in, so a pending
        // full invalidate (0x2) is kept. Listeners of BR.item are notified, and requestRebind
        // schedules executeBindings.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted. It goes through setItem so that the dirty bit is set; any
        // other id returns false.
        if (BR.item == variableId) {
            setItem(variable);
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
        // Copies and clears the flags under the lock, so a setItem that arrives during this pass
        // sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MindfulnessItem.WideDetailedItem item = (MindfulnessItem.WideDetailedItem) mItem;
        String itemImage = null;
        String itemTitle = null;
        String itemDescription = null;
        // Mask 0x3 covers both bits: after setItem the flags are 0x1 and after invalidateAll they
        // are 0x2, and either one AND 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, all three values stay null, and the views below are passed
                // null image and text.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image view gets the item's image through loadImage with a null third argument;
            // the two texts go through TextViewBindingAdapter.setText.
            ViewBindingsKt.loadImage(this.mboundView5, itemImage, null);
            TextViewBindingAdapter.setText(this.mboundView6, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView7, itemDescription);
        }
        // The toolbar's bindings run after this binding's own views have been set.
        executeBindingsOn(toolbar);
    }

    /**
     * Binds an already inflated fragment_mindfulness_audio_details view through the default
     * component; the cast relies on the layout id passed here.
     */
    public static FragmentMindfulnessAudioDetailsBinding bind(@NonNull View view) {
        return (FragmentMindfulnessAudioDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mindfulness_audio_details);
    }
}
