/*
 * Maps the player module's layout to its binding class: only player_fragment is known, matched by
 * layout id and by the view's root tag.
 */
package app.welrovik.spotify;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.PlayerFragmentBinding;
import res.R;

/**
 * Mapper of the player module: its one data-binding layout, player_fragment.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.player_fragment) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The tag must be exactly layout/player_fragment_0; a missing tag or any other value throws
    // instead of building a binding.
    if ("layout/player_fragment_0".equals(tag)) {
      return new PlayerFragmentBinding(component, view);
    }
    throw new IllegalArgumentException("The tag for player_fragment is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-view binding always yields null in this module.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of getDataBinder's tag check; an unknown tag gives 0.
    return "layout/player_fragment_0".equals(tag) ? R.layout.player_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
