/*
 * Abstract binding for the form layout, exposing two buttons, an input field and a label. bind
 * attaches it to a view already inflated from R.layout.form.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.R;

public abstract class FormBinding extends ViewDataBinding {

  public final Button mButtonPrimary;

  public final Button mButtonSecondary;

  public final EditText mInputField;

  public final TextView mLabelText;

  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mButtonPrimary, Button mButtonSecondary, EditText mInputField, TextView mLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButtonPrimary = mButtonPrimary;
    this.mButtonSecondary = mButtonSecondary;
    this.mInputField = mInputField;
    this.mLabelText = mLabelText;
  }

  public static FormBinding bind(View view) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormBinding bind(View view, @Nullable Object component) {
    // The result is cast to FormBinding, so the view must come from a layout whose generated
    // binding is this class or a subclass.
    return (FormBinding)bind(component, view, R.layout.form);
  }
}
