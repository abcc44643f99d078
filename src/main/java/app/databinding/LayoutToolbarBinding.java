/*
 * Binds the toolbar layout. Its eight views are found by id and handed to the ToolbarBinding
 * superclass, and six display variables can be set either by id or by setter. Each setter stores
 * the value in an inherited field, marks the binding dirty under its lock, announces the property
 * change and requests a rebind. The bind pass then reads the menu and bar title variables; when
 * either holds a Boolean, it shows or hides the right action or the title view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import res.BR;
import res.R;

/**
 * Binding for layout_toolbar: toolbarBackground, toolbarIcon, title, toolbarTitle, toolbar, toolbarContainer, toolbarRightAction, tvTitle; variables backVisible, isBackButtonVisible, showIcon, showCancel, showMenu, barTitleVisibility.
 */
public class LayoutToolbarBinding extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarBackground, 1);
        sViewsWithIds.put(R.id.toolbarIcon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.toolbarTitle, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarContainer, 6);
        sViewsWithIds.put(R.id.toolbarRightAction, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }

    private long mDirtyFlags = -1L;

    public LayoutToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in the slot order of the id table, 1 through 8. Each
        // cast must match the view type declared for that id in the layout.
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (Toolbar) bindings[5], (FrameLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBackVisible(@Nullable Object backVisible) {
        // The field is written before the rebind request so that the pass which follows reads the
        // new value.
        this.mBackVisible = backVisible;
        synchronized (this) {
            // Every setter sets the same bit, 0x1, and executeBindings does not test individual
            // bits, so any setter leads to a full pass over both visibility checks.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property-change listeners under the BR id of the variable. This
        // is separate from the view update that the rebind performs.
        notifyPropertyChanged(BR.backVisible);
        super.requestRebind();
    }

    @Override
    public void setIsBackButtonVisible(@Nullable Object isBackButtonVisible) {
        this.mIsBackButtonVisible = isBackButtonVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBackButtonVisible);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(@Nullable Object showIcon) {
        this.mShowIcon = showIcon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showIcon);
        super.requestRebind();
    }

    @Override
    public void setShowCancel(@Nullable Object showCancel) {
        this.mShowCancel = showCancel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showCancel);
        super.requestRebind();
    }

    @Override
    public void setShowMenu(@Nullable Object showMenu) {
        this.mShowMenu = showMenu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showMenu);
        super.requestRebind();
    }

    @Override
    public void setBarTitleVisibility(@Nullable Object barTitleVisibility) {
        this.mBarTitleVisibility = barTitleVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.barTitleVisibility);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its setter. It returns true for any of the six known ids, and
        // false for anything else without touching any state.
        if (BR.backVisible == variableId) {
            setBackVisible(variable);
        } else if (BR.isBackButtonVisible == variableId) {
            setIsBackButtonVisible(variable);
        } else if (BR.showIcon == variableId) {
            setShowIcon(variable);
        } else if (BR.showCancel == variableId) {
            setShowCancel(variable);
        } else if (BR.showMenu == variableId) {
            setShowMenu(variable);
        } else if (BR.barTitleVisibility == variableId) {
            setBarTitleVisibility(variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 rather than ORing them in, so the next pass runs.
            // Because executeBindings ignores which bit is set, 0x2 and 0x1 lead to the same work.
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
        // The flags are cleared before the views are touched, so a setter called during the pass
        // marks the binding dirty again and gets its own pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The menu action and the bar title show unless their variable is set to false.
        if (mShowMenu instanceof Boolean) {
            // Example: setShowMenu(false) makes the right action GONE and setShowMenu(true) makes
            // it VISIBLE, while null or a non-Boolean such as a String leaves its visibility as it
            // was.
            toolbarRightAction.setVisibility((Boolean) mShowMenu ? View.VISIBLE : View.GONE);
        }
        if (mBarTitleVisibility instanceof Boolean) {
            title.setVisibility((Boolean) mBarTitleVisibility ? View.VISIBLE : View.GONE);
        }
    }

}
