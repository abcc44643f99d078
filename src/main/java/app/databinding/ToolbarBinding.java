/*
 * Abstract base for the toolbar layout binding: it holds eight views passed in by a subclass
 * constructor and six variables typed as Object. Each variable has an abstract setter that a
 * subclass must implement and a getter that only returns the protected field. A getter therefore
 * reflects a value only after the subclass's setter stores it. No flags or binding logic live
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import res.BR;
import res.R;

/**
 * Base binding for layout_toolbar: toolbarBackground, toolbarIcon, title, toolbarTitle, toolbar, toolbarContainer, toolbarRightAction, tvTitle; variables backVisible, isBackButtonVisible, showIcon, showCancel, showMenu, barTitleVisibility.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final View toolbarBackground;

    @NonNull
    public final ImageView toolbarIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final TextView toolbarRightAction;

    @NonNull
    public final TextView tvTitle;

    /**
     * Null until a subclass's setBackVisible stores a value; the five fields below start null in
     * the same way.
     */
    @Nullable
    protected Object mBackVisible;

    @Nullable
    protected Object mIsBackButtonVisible;

    @Nullable
    protected Object mShowIcon;

    @Nullable
    protected Object mShowCancel;

    @Nullable
    protected Object mShowMenu;

    @Nullable
    protected Object mBarTitleVisibility;

    /**
     * Views arrive already found by the subclass and are stored in parameter order; swapping two
     * arguments of the same type, such as the TextViews, would still compile but bind the wrong
     * view.
     */
    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount, View toolbarBackground, ImageView toolbarIcon, TextView title, TextView toolbarTitle, Toolbar toolbar, FrameLayout toolbarContainer, TextView toolbarRightAction, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBackground = toolbarBackground;
        this.toolbarIcon = toolbarIcon;
        this.title = title;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.toolbarRightAction = toolbarRightAction;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared abstract, so the subclass decides how the value is stored and when a rebind is
     * requested.
     */
    public abstract void setBackVisible(@Nullable Object backVisible);

    @Nullable
    public Object getBackVisible() {
        return mBackVisible;
    }

    public abstract void setIsBackButtonVisible(@Nullable Object isBackButtonVisible);

    @Nullable
    public Object getIsBackButtonVisible() {
        return mIsBackButtonVisible;
    }

    public abstract void setShowIcon(@Nullable Object showIcon);

    @Nullable
    public Object getShowIcon() {
        return mShowIcon;
    }

    public abstract void setShowCancel(@Nullable Object showCancel);

    @Nullable
    public Object getShowCancel() {
        return mShowCancel;
    }

    public abstract void setShowMenu(@Nullable Object showMenu);

    @Nullable
    public Object getShowMenu() {
        return mShowMenu;
    }

    public abstract void setBarTitleVisibility(@Nullable Object barTitleVisibility);

    @Nullable
    public Object getBarTitleVisibility() {
        return mBarTitleVisibility;
    }

}
