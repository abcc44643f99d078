/*
 * Abstract binding for a layout with one RecyclerView, exposed as mRecyclerList. bind wraps an
 * existing view from R.layout.recycler, using the default component unless one is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.R;

public abstract class RecyclerBinding extends ViewDataBinding {

  public final RecyclerView mRecyclerList;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerList = mRecyclerList;
  }

  public static RecyclerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerBinding bind(View view, @Nullable Object component) {
    // Casts the generic binding that the framework returns for this view.
    return (RecyclerBinding)bind(component, view, R.layout.recycler);
  }
}
