/*
 * Holds references to the views of a profile header: a barrier, three constraint layouts, two
 * groups, two avatar views and several image and text views. A subclass constructor gives each of
 * them once, and they are exposed as final fields. No lookups or binding logic run here. The
 * ViewDataBinding base receives the binding component, root and local field count before the
 * fields are filled.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.ui.profile.avatar.AvatarView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    /**
     * The barrier and the groups are ConstraintLayout helpers. A Barrier takes its position from
     * the views it references, and changing a Group's visibility changes the visibility of the
     * views it references.
     */
    public final Barrier barrier;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final Group group;
    public final ImageView imageView;
    /**
     * potteryView and avatarView are both AvatarView and sit far apart in the parameter list.
     * Swapping their arguments still compiles but binds each field to the other view.
     */
    public final AvatarView potteryView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final TextView textView;
    /**
     * The numbered text views are not in numeric order: textView10 follows textView, and textView9
     * comes last of them. The constructor parameters follow this same order, not the numbers.
     */
    public final TextView textView10;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView9;
    public final TextView ageText;
    public final AvatarView avatarView;
    public final TextView bmiText;
    public final TextView dateText;
    /**
     * groupStreaks is a Group, so showing or hiding it applies to the views it references rather
     * than to a view of its own.
     */
    public final Group groupStreaks;
    public final ImageView ivShare;
    public final TextView tvAddName;
    public final TextView weightText;
    public final ImageView backgroundImage;

    /**
     * Parameters are matched by position only. With this many neighbours of the same type, a
     * subclass that passes views in another order gets no compile error, so its call must follow
     * this exact list.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount,
                                   Barrier barrier,
                                   ConstraintLayout constraintLayout,
                                   ConstraintLayout constraintLayout2,
                                   ConstraintLayout constraintLayout3,
                                   Group group,
                                   ImageView imageView,
                                   AvatarView potteryView,
                                   ImageView imageView2,
                                   ImageView imageView3,
                                   ImageView imageView4,
                                   ImageView imageView5,
                                   TextView textView,
                                   TextView textView10,
                                   TextView textView2,
                                   TextView textView3,
                                   TextView textView4,
                                   TextView textView5,
                                   TextView textView6,
                                   TextView textView9,
                                   TextView ageText,
                                   AvatarView avatarView,
                                   TextView bmiText,
                                   TextView dateText,
                                   Group groupStreaks,
                                   ImageView ivShare,
                                   TextView tvAddName,
                                   TextView weightText,
                                   ImageView backgroundImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.group = group;
        this.imageView = imageView;
        this.potteryView = potteryView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.textView = textView;
        this.textView10 = textView10;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView9 = textView9;
        this.ageText = ageText;
        this.avatarView = avatarView;
        this.bmiText = bmiText;
        this.dateText = dateText;
        this.groupStreaks = groupStreaks;
        this.ivShare = ivShare;
        this.tvAddName = tvAddName;
        this.weightText = weightText;
        // Each field is final, so this single assignment in the constructor is the only one it
        // ever gets.
        this.backgroundImage = backgroundImage;
    }

}
