/*
 * Shows one tip in three views that have no ids: an image and two texts, found in slots 1 to 3
 * through their binding tags. setModel stores the model, sets dirty bit 0x1 and schedules a
 * rebind. executeBindings then reads the image, title and description resource ids from the model,
 * taken as a TipItem, and pushes them through ViewBindingsKt.
 */
package pl.lanvovio.dietandtraining.valtaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import app.fasting.tips.TipItem;
import app.ui2.ViewBindingsKt;
import res.BR;
import res.R;

/**
 * Binding for fragment_valta_ria_tip_page: no views with ids; variable model.
 */
public class FragmentValtaRiaTipPageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The map stays empty because none of the bound views has an id. mapBindings places them
        // in slots 1 to 3 by their tags.
        sViewsWithIds = new SparseIntArray();
    }

    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * setModel accepts any Object, but executeBindings casts it to TipItem, so only a TipItem or
     * null may be stored here.
     */
    @Nullable
    protected Object mModel;

    private long mDirtyFlags = -1L;

    public FragmentValtaRiaTipPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and the three bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentValtaRiaTipPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (ImageView) bindings[1];
        // Each bound view's tag is cleared once the view is captured in its field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getModel() {
        return mModel;
    }

    public void setModel(@Nullable Object model) {
        this.mModel = model;
        synchronized (this) {
            // OR keeps bits already pending, so a pending 0x2 and a new 0x1 combine to 0x3 rather
            // than one replacing the other.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the model property are notified before the rebind is requested.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.model is accepted, and true reports that it was handled. Any other id returns
        // false.
        if (BR.model == variableId) {
            setModel(variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces all views to rebind even if the model was never set.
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
        // The flags are copied and cleared under the same lock, so a setModel during the bind
        // leaves a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TipItem model = (TipItem) mModel;
        int modelImageRes = 0;
        int modelTitleRes = 0;
        int modelDescriptionRes = 0;
        // 0x3 covers both the model bit 0x1 and the invalidate-all bit 0x2. After setModel alone,
        // 0x1 & 0x3 = 0x1 is nonzero, so the getters run. With a null model all three ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.imageRes
                    modelImageRes = model.getImageRes();
                    // read model.titleRes
                    modelTitleRes = model.getTitleRes();
                    // read model.descriptionRes
                    modelDescriptionRes = model.getDescriptionRes();
                }
        }
        // Resource ids, as the tip carries them; with no tip nothing is pushed.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            // The image id goes to the view in slot 1, the title to slot 2 and the description to
            // slot 3.
            ViewBindingsKt.setImageResourceId(this.mboundView1, modelImageRes);
            ViewBindingsKt.setTextFromResource(this.mboundView2, modelTitleRes);
            ViewBindingsKt.setTextFromResource(this.mboundView3, modelDescriptionRes);
        }
    }

    public static FragmentValtaRiaTipPageBinding bind(@NonNull View view) {
        // The tip-page layout id makes the base bind return this binding type.
        return (FragmentValtaRiaTipPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_valta_ria_tip_page);
    }
}
