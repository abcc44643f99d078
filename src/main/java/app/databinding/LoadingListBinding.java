/*
 * Holds references to a scrolling layout with two images, four text views, a SpinKitView spinner,
 * a RecyclerView and a Space. A subclass resolves these views and passes them in the order of the
 * constructor parameters. This class stores them in final fields after ViewDataBinding has
 * recorded the root and local field count, and it does nothing else with them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class LoadingListBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final TextView textFirst;

    public final TextView textSecond;

    public final SpinKitView spinner;

    public final RecyclerView recyclerView;

    public final Space spacer;

    public final TextView textThird;

    public final TextView textFourth;

    /**
     * Argument order matters: textThird and textFourth follow spacer rather than textSecond, so a
     * subclass passing views by position must keep this order.
     */
    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView scrollView, ImageView imageFirst, ImageView imageSecond,
            TextView textFirst, TextView textSecond, SpinKitView spinner,
            RecyclerView recyclerView, Space spacer, TextView textThird,
            TextView textFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.spinner = spinner;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

}
