/*
 * Binds the player fragment's layout to seven typed view fields and adds a static inflate helper,
 * with no variables or expressions. inflate hands the layout resource and the default
 * DataBindingComponent to inflateInternal, which inflates the layout and builds this binding; the
 * public constructor instead accepts a root that is already inflated. Either way, mapBindings
 * fills an eight-slot array, slots 1 to 7 are cast into the fields, the root is tagged, and one
 * empty binding pass is scheduled.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for player_fragment: tvTitle, tvSubtitle, btnPlayPause, controls, btnPrevious, btnNext, btnSpotifyLogo.
 */
public class PlayerFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the indices the constructor reads back; tvTitle at 1 comes
        // from bindings[1].
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvSubtitle, 2);
        sViewsWithIds.put(R.id.btnPlayPause, 3);
        sViewsWithIds.put(R.id.controls, 4);
        sViewsWithIds.put(R.id.btnPrevious, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
        sViewsWithIds.put(R.id.btnSpotifyLogo, 7);
    }

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final AppCompatImageButton btnPlayPause;

    @NonNull
    public final View controls;

    @NonNull
    public final AppCompatImageButton btnPrevious;

    @NonNull
    public final AppCompatImageButton btnNext;

    @NonNull
    public final ImageView btnSpotifyLogo;

    private long mDirtyFlags = -1L;

    public PlayerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlayerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.tvSubtitle = (TextView) bindings[2];
        this.btnPlayPause = (AppCompatImageButton) bindings[3];
        // Typed only as View, so any view class with this id is accepted.
        this.controls = (View) bindings[4];
        this.btnPrevious = (AppCompatImageButton) bindings[5];
        this.btnNext = (AppCompatImageButton) bindings[6];
        // Must be an ImageView or a subclass of it, while the other three button fields require
        // AppCompatImageButton.
        this.btnSpotifyLogo = (ImageView) bindings[7];
        ((View) bindings[0]).setTag(null);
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

    @NonNull
    public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated view is added to root only when root is non-null and attachToRoot is true,
        // and the default component is used because the caller supplies none.
        return ViewDataBinding.<PlayerFragmentBinding>inflateInternal(inflater, R.layout.player_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
