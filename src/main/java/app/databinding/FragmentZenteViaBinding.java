/*
 * Binds fragment_zente_via, exposing a Lottie animation view, an ImageView, a TextView, a
 * RecyclerView, a ConstraintLayout and two MaterialButtons. mapBindings fills an eight-slot array
 * from the static id table, and the private constructor casts each slot and registers the binding
 * on the root. The dirty-flag methods track only whether a rebind was requested, since there are
 * no variables to push into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_zente_via: animationView, ivPlayPause, tvTitle, rvVariants, clRoot, btnStart, btnStop.
 */
public class FragmentZenteViaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The slot numbers 1 to 7 in this table must equal the indexes read in the private
     * constructor, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 1);
        sViewsWithIds.put(R.id.ivPlayPause, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvVariants, 4);
        sViewsWithIds.put(R.id.clRoot, 5);
        sViewsWithIds.put(R.id.btnStart, 6);
        sViewsWithIds.put(R.id.btnStop, 7);
    }

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView rvVariants;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final MaterialButton btnStart;

    @NonNull
    public final MaterialButton btnStop;

    private long mDirtyFlags = -1L;

    public FragmentZenteViaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root and the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentZenteViaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast relies on the layout giving that id a view of the matching type, and a
        // different type throws ClassCastException during construction.
        this.animationView = (LottieAnimationView) bindings[1];
        this.ivPlayPause = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.rvVariants = (RecyclerView) bindings[4];
        this.clRoot = (ConstraintLayout) bindings[5];
        this.btnStart = (MaterialButton) bindings[6];
        this.btnStop = (MaterialButton) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is scheduled only after all fields are assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id because the layout declares none.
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
            // The only effect of a binding pass is clearing the pending flag.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentZenteViaBinding bind(@NonNull View view) {
        // Each call wraps the given view in a new binding that uses the default component.
        return new FragmentZenteViaBinding((DataBindingComponent) DataBindingUtil.getDefaultComponent(), view);
    }
}
