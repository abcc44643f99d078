/*
 * Binds error_edit_text_calendar, exposing an error text, an input field, an icon and a title text
 * view, each looked up by id. No variables are declared, so nothing is bound into the views; the
 * binding keeps only a dirty flag. The static inflate helper builds the view tree and this binding
 * in one call.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for error_edit_text_calendar: errorText, etInput, icon.
 */
public class ErrorEditTextCalendarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorText, 1);
        sViewsWithIds.put(R.id.etInput, 2);
        sViewsWithIds.put(R.id.icon, 3);
        // The title id is mapped to slot 4, after errorText, etInput and icon in slots 1 to 3.
        sViewsWithIds.put(R.id.title, 4);
    }

    @NonNull
    public final TextView errorText;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private long mDirtyFlags = -1L;

    public ErrorEditTextCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ErrorEditTextCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.errorText = (TextView) bindings[1];
        this.etInput = (EditText) bindings[2];
        this.icon = (ImageView) bindings[3];
        // The title view comes from slot 4, matching the static mapping; the other three fields
        // take slots 1 to 3 in the same order.
        this.title = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 and requesting a rebind leaves hasPendingBindings true until the
            // scheduled executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ErrorEditTextCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.error_edit_text_calendar through the base class with the default
        // component; root and attachToRoot go straight to the inflation.
        return ViewDataBinding.<ErrorEditTextCalendarBinding>inflateInternal(inflater, R.layout.error_edit_text_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
