/*
 * Gives callers typed handles to the six views of the announcement layout, located once when the
 * binding is built. The public constructor calls mapBindings, which walks the view tree and stores
 * each view whose id is in sViewsWithIds at the slot recorded for that id. The private constructor
 * then casts every slot into its final field. With no layout variables or observed fields, the
 * invalidateAll, requestRebind and executeBindings cycle only raises and clears mDirtyFlags and
 * writes nothing to the views.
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
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_announcement: primaryButton, firstLine, secondLine, caption, secondaryButton, image.
 */
public class FragmentAnnouncementBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to a bindings-array slot; slots run 1 to 6 because slot 0 holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primaryButton, 1);
        sViewsWithIds.put(R.id.firstLine, 2);
        sViewsWithIds.put(R.id.secondLine, 3);
        sViewsWithIds.put(R.id.caption, 4);
        sViewsWithIds.put(R.id.secondaryButton, 5);
        sViewsWithIds.put(R.id.image, 6);
    }

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final TextView firstLine;

    @NonNull
    public final TextView secondLine;

    @NonNull
    public final TextView caption;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final ImageView image;

    /**
     * Starts with all bits set, is overwritten with 0x2 by the constructor's invalidateAll, and
     * stays nonzero until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentAnnouncementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 7 covers the root slot plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.primaryButton = (MaterialButton) bindings[1];
        this.firstLine = (TextView) bindings[2];
        this.secondLine = (TextView) bindings[3];
        this.caption = (TextView) bindings[4];
        this.secondaryButton = (MaterialButton) bindings[5];
        this.image = (ImageView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Once the root's layout tag has been cleared, setRootTag stores this binding on the root
        // in its place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so any id is refused.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentAnnouncementBinding bind(@NonNull View view) {
        // Uses the default component; the layout id tells the mapper which binding class to build,
        // and the cast assumes it is this one.
        return (FragmentAnnouncementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_announcement);
    }
}
