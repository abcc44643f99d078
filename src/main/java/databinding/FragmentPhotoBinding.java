/*
 * Gives typed access to the eleven id'd views of the photo layout: share and save buttons, an
 * image list, name, duration, description, quantity and count texts, the main image and the
 * content frame. The layout has no variables or includes, so the binding only maps views, tags the
 * root and tracks a dirty flag that executeBindings clears. Text, images and list adapters are set
 * by callers through the public fields. No static bind helper is declared.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_photo: shareButton, saveButton, imagesList, nameText, durationText, descriptionText, quantityText, quantityLabel, photoCountText, photoImage, contentLayout.
 */
public class FragmentPhotoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 11 in this order, and the constructor casts in the same order;
        // changing one side without the other casts the wrong view.
        sViewsWithIds.put(R.id.shareButton, 1);
        sViewsWithIds.put(R.id.saveButton, 2);
        sViewsWithIds.put(R.id.imagesList, 3);
        sViewsWithIds.put(R.id.nameText, 4);
        sViewsWithIds.put(R.id.durationText, 5);
        sViewsWithIds.put(R.id.descriptionText, 6);
        sViewsWithIds.put(R.id.quantityText, 7);
        sViewsWithIds.put(R.id.quantityLabel, 8);
        sViewsWithIds.put(R.id.photoCountText, 9);
        sViewsWithIds.put(R.id.photoImage, 10);
        sViewsWithIds.put(R.id.contentLayout, 11);
    }

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final RecyclerView imagesList;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView quantityLabel;

    @NonNull
    public final TextView photoCountText;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * -1 until the constructor's invalidateAll sets it to 0x2, and 0 after the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is the 11 id'd views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, as nothing is observed.
        super(bindingComponent, root, 0);
        this.shareButton = (MaterialButton) bindings[1];
        this.saveButton = (MaterialButton) bindings[2];
        this.imagesList = (RecyclerView) bindings[3];
        this.nameText = (TextView) bindings[4];
        this.durationText = (TextView) bindings[5];
        this.descriptionText = (TextView) bindings[6];
        this.quantityText = (TextView) bindings[7];
        this.quantityLabel = (TextView) bindings[8];
        this.photoCountText = (TextView) bindings[9];
        this.photoImage = (ImageView) bindings[10];
        this.contentLayout = (FrameLayout) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so any id is rejected.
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
            // True between construction or invalidateAll and the next executeBindings.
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
        // Only the flags are reset, as no expression is bound to a view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
