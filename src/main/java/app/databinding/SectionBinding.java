/*
 * Binds the section layout to a Section object. setSection, or setVariable with BR.section, stores
 * the value, sets dirty bit 0x1 and requests a rebind; executeBindings later reads the section's
 * nameRes to fill the header TextView and show or hide it. The RecyclerView is only exposed for
 * callers to configure. Flags are read and cleared under the instance lock, so a change made
 * during a pass stays marked for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import app.screen.model.Section;
import app.ui2.ViewBindingsKt;
import res.BR;
import res.R;

/**
 * Binding for section: recyclerView; variables section.
 */
public class SectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;

    // views
    @NonNull
    private final TextView mboundView2;

    /**
     * Typed as Object but cast to Section in executeBindings, so it must hold a Section or null.
     */
    @Nullable
    protected Object mSection;

    /**
     * Starts at -1, but the constructor's invalidateAll immediately replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Header text at binding slot 2, the only view executeBindings writes.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getSection() {
        return mSection;
    }

    public void setSection(@Nullable Object section) {
        this.mSection = section;
        synchronized (this) {
            // OR-ing keeps any pending 0x2 invalidate bit; for example, flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.section == variableId) {
            setSection(variable);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Section section = (Section) mSection;
        Integer sectionNameRes = null;
        boolean sectionNameResJavaLangObjectNull = false;
        // Mask 0x3 covers both the section bit 0x1 and the invalidate bit 0x2, so either one
        // triggers the read; a null section leaves nameRes null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (section != null) {
                    // read section.nameRes
                    sectionNameRes = section.getNameRes();
                }
                // read section.nameRes != null
                sectionNameResJavaLangObjectNull = sectionNameRes != null;
        }
        // Uses the same mask, so when neither bit was set the view keeps its previous text instead
        // of receiving the null defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            // A section without a name has no header.
            ViewBindingsKt.setTextFromResource(this.mboundView2, sectionNameRes);
            ViewBindingsKt.setVisible(this.mboundView2, sectionNameResJavaLangObjectNull);
        }
    }

    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return ViewDataBinding.<SectionBinding>inflateInternal(inflater, R.layout.section, null, false, DataBindingUtil.getDefaultComponent());
    }

}
