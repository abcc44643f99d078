/*
 * Binds a form screen that has no binding variables. It holds two text inputs with labels and
 * spacers, header and footer texts, a button, an overlay with an image and text, and a loading
 * indicator. The constructor maps twenty-two views from the root, hands them to the base class as
 * typed fields and requests one rebind. executeBindings sets nothing on any view and only clears
 * the dirty flags, so the binding's job here is to give typed access to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.diet.graphql.ViewIds;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

public class FormScreenBinding extends FormScreenBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the array slot for each view found by id. Slots 1 to 21 are assigned here, and slot 0
     * is the root ConstraintLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.formFirstInputLayout, 3);
        viewIdMap.put(ViewIds.formButton, 13);
        viewIdMap.put(ViewIds.formSecondInputLayout, 8);
        viewIdMap.put(ViewIds.formOverlayImage, 19);
        viewIdMap.put(ViewIds.offerLoader, 21);
        viewIdMap.put(ViewIds.formOverlayText, 20);
        viewIdMap.put(ViewIds.formOverlay, 18);
        viewIdMap.put(ViewIds.formFirstInput, 4);
        viewIdMap.put(ViewIds.formSecondLabel, 10);
        viewIdMap.put(ViewIds.formFirstLabel, 5);
        viewIdMap.put(ViewIds.formSecondSpace, 11);
        viewIdMap.put(ViewIds.formFirstSpace, 6);
        viewIdMap.put(ViewIds.formSecondInput, 9);
        viewIdMap.put(ViewIds.formMiddleText, 7);
        viewIdMap.put(ViewIds.formHeaderText, 2);
        viewIdMap.put(ViewIds.formBottomText, 14);
        viewIdMap.put(ViewIds.formScrollView, 1);
        viewIdMap.put(ViewIds.formSecondFooterRow, 16);
        viewIdMap.put(ViewIds.formFirstFooterRow, 15);
        viewIdMap.put(ViewIds.formFooterText, 17);
        viewIdMap.put(ViewIds.formInfoText, 12);
    }

    /**
     * Starts with every bit set. It becomes 0x1 once the constructor's invalidateAll runs, and 0
     * after the execute pass.
     */
    private long mDirtyFlags = -1l;

    public FormScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The size 22 covers indices 0 through 21, one slot per mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        // Schedules the execute pass, which only resets the flag to zero.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is accepted and the value is dropped.
        return true;
    }

    private FormScreenBinding(DataBindingComponent bindingComponent, View root, Object self[]) {
        // Argument order follows the base class constructor, not slot order. For example, the
        // first argument is slot 12 (formInfoText) and the root at slot 0 is passed sixth.
        // Reordering these would hand views to the wrong fields or fail a cast.
        super(bindingComponent, root, 0
                , (TextView) self[12]
                , (LinearLayout) self[16]
                , (LinearLayout) self[15]
                , (TextView) self[17]
                , (Button) self[13]
                , (ConstraintLayout) self[0]
                , (TextView) self[5]
                , (Space) self[6]
                , (TextView) self[2]
                , (TextInputEditText) self[4]
                , (TextInputEditText) self[9]
                , (ImageView) self[19]
                , (TextInputLayout) self[3]
                , (TextInputLayout) self[8]
                , (TextView) self[10]
                , (Space) self[11]
                , (TextView) self[7]
                , (RotateLoading) self[21]
                , (ScrollView) self[1]
                , (ConstraintLayout) self[18]
                , (TextView) self[14]
                , (TextView) self[20]
        );
        // Clears the mapping tag on the view held as submitButton.
        this.submitButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root.
        setRootTag(root);
        invalidateAll();
    }
}
