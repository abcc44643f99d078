/*
 * Finds the views of a card layout by id in one pass and hands slots 1 to 15 to the superclass
 * constructor, which holds the typed view references. The layout has no includes and no variables,
 * so the binding cycle reduces to raising and clearing a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textview.MaterialTextView;
import res.R;

/**
 * Binding of program_basic for DetailCardBinding, whose views it finds by id.
 */
public class DetailCardBindingImpl extends DetailCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes, so mapBindings receives null and fills slots only from the id
        // table.
        sIncludes = null;
        // Slot 0 stays for the root, and ids map to slots 1 to 15. That gives the 16-entry
        // bindings array used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.label1, 8);
        sViewsWithIds.put(R.id.label2, 9);
        sViewsWithIds.put(R.id.value1, 10);
        sViewsWithIds.put(R.id.value2, 11);
        sViewsWithIds.put(R.id.divider1, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.divider3, 14);
        sViewsWithIds.put(R.id.divider4, 15);
    }

    /**
     * -1 keeps the binding pending until the first executeBindings, and invalidateAll narrows it
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DetailCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. The slots are passed by position, so their order must
        // match the superclass parameters: a type mismatch throws ClassCastException, and two
        // views of the same type would swap silently.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (CardView) bindings[2],
                (AppCompatImageView) bindings[3],
                (RecyclerView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (MaterialTextView) bindings[7],
                (TextView) bindings[8],
                (MaterialTextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (View) bindings[12],
                (View) bindings[13],
                (View) bindings[14],
                (View) bindings[15]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No variables are declared, so any id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

    /**
     * Nothing is bound from variables, so running the bindings only clears the flags. After that,
     * hasPendingBindings reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
