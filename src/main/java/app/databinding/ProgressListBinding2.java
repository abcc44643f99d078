/*
 * Wraps the progress_list layout: a ProgressBar, a RecyclerView and an empty-state text view
 * passed by a subclass, plus seven more views found by id beneath the root. inflate builds the
 * layout through ViewDataBinding.inflateInternal with the default component. A count value lives
 * in a protected field that is changed only through the abstract setCount, which a subclass
 * implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.graphql.LayoutIds;

public abstract class ProgressListBinding2 extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final android.widget.ImageView image;

    public final android.widget.TextView title;

    public final android.widget.ImageView lock;

    public final com.google.android.material.button.MaterialButton infoBtn;

    public final com.google.android.material.button.MaterialButton joinBtn;

    public final android.widget.TextView label;

    public final android.widget.TextView subtitle;

    /**
     * Boxed Integer, so it is null until setCount assigns a value.
     */
    protected Integer count;

    protected ProgressListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        // These lookups run on _root after super; any id missing from the inflated tree leaves its
        // field null, and because the fields are final, that null never changes.
        this.image = _root.findViewById(res.R.id.image);
        this.title = _root.findViewById(res.R.id.title);
        this.lock = _root.findViewById(res.R.id.lock);
        this.infoBtn = _root.findViewById(res.R.id.infoBtn);
        this.joinBtn = _root.findViewById(res.R.id.joinBtn);
        this.label = _root.findViewById(res.R.id.label);
        this.subtitle = _root.findViewById(res.R.id.subtitle);
    }

    public static ProgressListBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressListBinding2 inflateWith(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding registered for
        // LayoutIds.progress_list; attachToRoot controls whether the new views are added to root.
        return (ProgressListBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.progress_list, root, attachToRoot, component);
    }

    public abstract void setCount(Integer count);
}
