/*
 * Abstract binding for the actions layout with six views: two buttons, two icons, a title and a
 * subtitle, each kept in a final field. A concrete subclass supplies the views through the
 * protected constructor. The static inflate methods build the binding from R.layout.actions
 * without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import res.R;

public abstract class ActionsBinding extends ViewDataBinding {
  public final MaterialButton mButtonPrimary;

  public final MaterialButton mButtonSecondary;

  public final AppCompatImageView mIconLeft;

  public final AppCompatImageView mIconRight;

  public final MaterialTextView mTitleText;

  public final MaterialTextView mSubtitleText;

  protected ActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton mButtonPrimary, MaterialButton mButtonSecondary,
      AppCompatImageView mIconLeft, AppCompatImageView mIconRight, MaterialTextView mTitleText,
      MaterialTextView mSubtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButtonPrimary = mButtonPrimary;
    this.mButtonSecondary = mButtonSecondary;
    this.mIconLeft = mIconLeft;
    this.mIconRight = mIconRight;
    this.mTitleText = mTitleText;
    this.mSubtitleText = mSubtitleText;
  }

  /**
   * Uses the default data binding component, so callers need only an inflater.
   */
  public static ActionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionsBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attach mean the root gets no parent layout params, so the caller
    // must add it to a container itself.
    return ViewDataBinding.<ActionsBinding>inflateInternal(inflater, R.layout.actions, null, false, component);
  }
}
