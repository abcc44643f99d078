/*
 * Shows one Teaser in the item_teaser layout as a thumbnail image plus three text views for name,
 * description and formatted duration. setTeaser stores the teaser, sets dirty bit 0x1 and requests
 * a rebind; invalidateAll instead sets the flags to 0x2. executeBindings reads and clears the
 * flags under the lock. If either bit was set, it copies four values from the current teaser and
 * writes them into the views. The bound views have no ids, so mapBindings locates them by the tags
 * the layout gave them, and the constructor then clears those tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.training2.Teaser;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.display.DurationFormatter2;
import app.ui2.ViewBindingsKt;
import res.R;

/**
 * Binding for item_teaser: no views with ids.
 */
public class ItemTeaserBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Empty because every bound view here is located by tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Bit 0x1 means the teaser changed and bit 0x2 means a full invalidation; -1 covers both.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * May be null; a null teaser passes null to all four views.
     */
    @Nullable
    protected Teaser mTeaser;

    public ItemTeaserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTeaserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (ImageView) bindings[1];
        // The lookup tag is no longer needed once the view is captured, so it is cleared; the same
        // applies to the three text views below.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the teaser can be supplied only through setTeaser.
        return false;
    }

    public void setTeaser(@Nullable Teaser teaser) {
        this.mTeaser = teaser;
        synchronized (this) {
            // ORs in bit 0x1 so that a pending invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Teaser getTeaser() {
        return mTeaser;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a setTeaser during this pass sets a
            // new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all four values come from the same teaser even if setTeaser
        // runs during the pass.
        Teaser teaser = mTeaser;
        String teaserThumbnailUrl = null;
        String teaserName = null;
        String teaserDescription = null;
        String durationFormatter2FormatTeaserDuration = null;
        // Mask 0x3 covers both bits. Flags of 0x1 after setTeaser or 0x2 after invalidateAll both
        // pass, while 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {
                // When teaser is null the four locals stay null, and null is what reaches
                // loadImage and setText.
                if (teaser != null) {
                    // read teaser.thumbnailUrl
                    teaserThumbnailUrl = teaser.getThumbnailUrl();
                    // read teaser.name
                    teaserName = teaser.getName();
                    // read teaser.description
                    teaserDescription = teaser.getDescription();
                    // read DurationFormatter2.format(teaser.duration)
                    durationFormatter2FormatTeaserDuration = DurationFormatter2.format(teaser.getDuration());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImage(this.mboundView1, teaserThumbnailUrl, null);
            TextViewBindingAdapter.setText(this.mboundView2, teaserName);
            TextViewBindingAdapter.setText(this.mboundView3, teaserDescription);
            TextViewBindingAdapter.setText(this.mboundView4, durationFormatter2FormatTeaserDuration);
        }
    }

}
