/*
 * Abstract binding for the list layout, giving an action button, a LinearLayout container, a
 * RecyclerView and a text view. Subclasses pass in the views, and bind wraps an existing view
 * inflated from R.layout.list.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.R;

public abstract class ListBinding extends ViewDataBinding {

  public final AppCompatButton mActionButton;

  public final LinearLayout mContainer;

  public final RecyclerView mRecyclerList;

  public final TextView mEmptyText;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton mActionButton, LinearLayout mContainer, RecyclerView mRecyclerList,
      TextView mEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mActionButton = mActionButton;
    this.mContainer = mContainer;
    this.mRecyclerList = mRecyclerList;
    this.mEmptyText = mEmptyText;
  }

  public static ListBinding bind(View view) {
    // Falls back to the default binding component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListBinding bind(View view, @Nullable Object component) {
    // Casts the generic result, so the view must have been inflated from this layout.
    return (ListBinding)bind(component, view, R.layout.list);
  }
}
