/*
 * Binds thirteen views looked up by id, with no variables, included layouts or expressions. The
 * static map gives each id a slot from 1 to 13. mapBindings fills a fourteen-slot array with the
 * root at slot 0, and the private constructor casts each slot to the declared field type. Because
 * nothing is bound, executeBindings only clears the dirty flags, and hasPendingBindings is true
 * only between an invalidateAll and the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for body_map: E, z, I, w, F, y, H, x, G, D, A, C, B.
 */
public class BodyMapBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers must agree with the indexes the private constructor reads. If an id
        // moves to another slot without a matching change to the cast, a field receives the wrong
        // view or construction throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.E, 1);
        sViewsWithIds.put(R.id.z, 2);
        sViewsWithIds.put(R.id.I, 3);
        sViewsWithIds.put(R.id.w, 4);
        sViewsWithIds.put(R.id.F, 5);
        sViewsWithIds.put(R.id.y, 6);
        sViewsWithIds.put(R.id.H, 7);
        sViewsWithIds.put(R.id.x, 8);
        sViewsWithIds.put(R.id.G, 9);
        sViewsWithIds.put(R.id.D, 10);
        sViewsWithIds.put(R.id.A, 11);
        sViewsWithIds.put(R.id.C, 12);
        sViewsWithIds.put(R.id.B, 13);
    }

    @NonNull
    public final ImageView E;

    @NonNull
    public final CardView z;

    @NonNull
    public final TextView I;

    @NonNull
    public final CardView w;

    @NonNull
    public final TextView F;

    @NonNull
    public final CardView y;

    @NonNull
    public final TextView H;

    @NonNull
    public final CardView x;

    @NonNull
    public final TextView G;

    @NonNull
    public final FrameLayout D;

    @NonNull
    public final View A;

    @NonNull
    public final View C;

    @NonNull
    public final View B;

    private long mDirtyFlags = -1L;

    public BodyMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the thirteen mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BodyMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.E = (ImageView) bindings[1];
        this.z = (CardView) bindings[2];
        this.I = (TextView) bindings[3];
        this.w = (CardView) bindings[4];
        this.F = (TextView) bindings[5];
        this.y = (CardView) bindings[6];
        this.H = (TextView) bindings[7];
        this.x = (CardView) bindings[8];
        this.G = (TextView) bindings[9];
        this.D = (FrameLayout) bindings[10];
        this.A = (View) bindings[11];
        this.C = (View) bindings[12];
        this.B = (View) bindings[13];
        ((View) bindings[0]).setTag(null);
        // setRootTag attaches this binding to the root view after the views have been captured.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Construction ends with 0x2 set, so a rebind is already requested before any caller
            // touches the binding.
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

}
