/*
 * Binds a profile form layout of 30 id-mapped views to the fields of ProfileFormBinding. The views
 * run from a scroll view and three text inputs with titles, notes and spacers to a spinner, a
 * check box, an overlay and a RotateLoading indicator. The public constructor has mapBindings fill
 * a 31-slot array, and the private constructor casts every slot into the superclass constructor in
 * that constructor's parameter order. No variables are declared: setVariable returns true for any
 * id, executeBindings only resets the dirty flag, and the pass that invalidateAll schedules
 * changes nothing in the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.diet.graphql.ViewIds;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

public class ProfileEditBinding extends ProfileFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run 1 to 30 with no gaps. Adding a view needs a new slot number here, a larger count
     * in the mapBindings call and a matching cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.profile_scroll, 1);
        sViewsWithIds.put(ViewIds.first_input_title, 2);
        sViewsWithIds.put(ViewIds.first_input_layout, 3);
        sViewsWithIds.put(ViewIds.first_input, 4);
        sViewsWithIds.put(ViewIds.first_input_note, 5);
        sViewsWithIds.put(ViewIds.first_input_space, 6);
        sViewsWithIds.put(ViewIds.second_input_title, 7);
        sViewsWithIds.put(ViewIds.second_input_layout, 8);
        sViewsWithIds.put(ViewIds.second_input, 9);
        sViewsWithIds.put(ViewIds.second_input_note, 10);
        sViewsWithIds.put(ViewIds.second_input_space, 11);
        sViewsWithIds.put(ViewIds.third_input_title, 12);
        sViewsWithIds.put(ViewIds.third_input_note, 13);
        sViewsWithIds.put(ViewIds.third_input_layout, 14);
        sViewsWithIds.put(ViewIds.third_input, 15);
        sViewsWithIds.put(ViewIds.spinner_title, 16);
        sViewsWithIds.put(ViewIds.profile_spinner, 17);
        sViewsWithIds.put(ViewIds.spinner_space, 18);
        sViewsWithIds.put(ViewIds.profile_check_box, 19);
        sViewsWithIds.put(ViewIds.check_box_text, 20);
        sViewsWithIds.put(ViewIds.info_text, 21);
        sViewsWithIds.put(ViewIds.submit_button, 22);
        sViewsWithIds.put(ViewIds.bottom_text, 23);
        sViewsWithIds.put(ViewIds.buttons_layout, 24);
        sViewsWithIds.put(ViewIds.actions_layout, 25);
        sViewsWithIds.put(ViewIds.actions_text, 26);
        sViewsWithIds.put(ViewIds.overlay_layout, 27);
        sViewsWithIds.put(ViewIds.overlay_image, 28);
        sViewsWithIds.put(ViewIds.overlay_text, 29);
        sViewsWithIds.put(ViewIds.loading_view, 30);
    }
    /**
     * -1 marks every bit dirty so hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1L;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        // 31 covers the root in slot 0 plus the 30 mapped ids. An id given a slot of 31 or more
        // would not fit in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a pass is pending, and only executeBindings sets it back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Each cast must match the type of the view found for that slot, or construction fails with
     * ClassCastException. Slot 0, the root, is passed as a ConstraintLayout in the eighth
     * position.
     */
    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[21]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[26]
                , (Button) bindings[22]
                , (CheckBox) bindings[19]
                , (TextView) bindings[20]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (Space) bindings[6]
                , (TextView) bindings[2]
                , (Spinner) bindings[17]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[15]
                , (TextInputEditText) bindings[9]
                , (ImageView) bindings[28]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[8]
                , (TextView) bindings[16]
                , (Space) bindings[18]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (Space) bindings[11]
                , (TextView) bindings[7]
                , (RotateLoading) bindings[30]
                , (ScrollView) bindings[1]
                , (ConstraintLayout) bindings[27]
                , (TextView) bindings[23]
                , (TextView) bindings[29]
        );
        // Clears the tag on fieldsLayout, then setRootTag stores this binding on root and
        // invalidateAll leaves one pass pending.
        this.fieldsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
