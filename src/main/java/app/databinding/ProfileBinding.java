/*
 * Gives typed access to the profile layout: images, an AvatarView, text views, two frame
 * containers, and three nested bindings, two of type ToolbarBinding and one of type
 * LayoutNetworkErrorBinding. A subclass resolves all fourteen views and bindings and passes them
 * in, and the constructor stores each one once after ViewDataBinding has taken the root. bind
 * attaches to an existing profile root view with the default component, and bindWith lets a caller
 * choose the component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.LayoutIds;

import pl.lanvovio.dietandtraining.ui.profile.avatar.AvatarView;

public abstract class ProfileBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final ImageView image;

    public final AvatarView avatar;

    public final View divider;

    public final ImageView badge;

    /**
     * A nested binding rather than a view; its views are reached through that binding's own
     * fields.
     */
    public final ToolbarBinding toolbar;

    public final TextView nameText;

    public final TextView levelText;

    public final TextView statText;

    public final TextView bioText;

    /**
     * A second ToolbarBinding held separately from toolbar; the two are distinct constructor
     * arguments and may differ.
     */
    public final ToolbarBinding toolbarBinding;

    public final LayoutNetworkErrorBinding errorLayout;

    public final FrameLayout contentContainer;

    public final FrameLayout contentView;

    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, ImageView image, AvatarView avatar,
            View divider, ImageView badge, ToolbarBinding toolbar,
            TextView nameText, TextView levelText, TextView statText,
            TextView bioText, ToolbarBinding toolbarBinding, LayoutNetworkErrorBinding errorLayout,
            FrameLayout contentContainer, FrameLayout contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.image = image;
        this.avatar = avatar;
        this.divider = divider;
        this.badge = badge;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.levelText = levelText;
        this.statText = statText;
        this.bioText = bioText;
        this.toolbarBinding = toolbarBinding;
        this.errorLayout = errorLayout;
        this.contentContainer = contentContainer;
        this.contentView = contentView;
    }

    public static ProfileBinding bind(View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding bindWith(View view, Object component) {
        return (ProfileBinding) ViewDataBinding.bind(component, view, LayoutIds.profile);
    }
}
