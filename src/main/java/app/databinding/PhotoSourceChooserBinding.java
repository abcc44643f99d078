/*
 * Inflates the photo_source_chooser layout and exposes its camera button, gallery button and
 * remove-photo text as fields found by id. It has no variables and binds nothing, so nothing here
 * sets their text or listeners. Its dirty-flag cycle only records that a rebind is pending and
 * then clears it.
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
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for photo_source_chooser: btnCamera, btnGallery, tvRemovePhoto.
 */
public class PhotoSourceChooserBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 of the mapped array, in the order the constructor casts them. Slot 0 is the
        // root, which is why 4 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCamera, 1);
        sViewsWithIds.put(R.id.btnGallery, 2);
        sViewsWithIds.put(R.id.tvRemovePhoto, 3);
    }

    @NonNull
    public final MaterialButton btnCamera;

    @NonNull
    public final MaterialButton btnGallery;

    @NonNull
    public final TextView tvRemovePhoto;

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 0x2, and executeBindings sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public PhotoSourceChooserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhotoSourceChooserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnCamera = (MaterialButton) bindings[1];
        this.btnGallery = (MaterialButton) bindings[2];
        this.tvRemovePhoto = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is rejected.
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
                // True from construction until the first executeBindings runs.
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
    public static PhotoSourceChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.photo_source_chooser with the default binding component. The view is
        // added to root only when attachToRoot is true.
        return ViewDataBinding.<PhotoSourceChooserBinding>inflateInternal(inflater, R.layout.photo_source_chooser, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
