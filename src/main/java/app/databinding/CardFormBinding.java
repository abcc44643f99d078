/*
 * Binds a scrollable form layout to fields of the base class: a NestedScrollView root with a
 * header image, title and subtitle, five option cards each holding a layout, image and text, an
 * input field, a hint and a button. Every child is found by view id and then handed to the base
 * constructor. The binding has no variables, so its only state is a dirty flag that the
 * constructor sets, hasPendingBindings reads and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.diet.graphql.ViewIds;

public class CardFormBinding extends CardFormBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private long dirtyFlags = -1L;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot numbers follow the layout order: the header group takes 1 to 4 and each option
        // takes a run of four (card, layout, image, text), so the third option uses 13 to 16; the
        // input, hint and button end at 27, so 28 slots are allocated below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.form_header, 1);
        viewIdMap.put(ViewIds.header_image, 2);
        viewIdMap.put(ViewIds.form_title, 3);
        viewIdMap.put(ViewIds.form_subtitle, 4);
        viewIdMap.put(ViewIds.option_first_card, 5);
        viewIdMap.put(ViewIds.option_first_layout, 6);
        viewIdMap.put(ViewIds.option_first_image, 7);
        viewIdMap.put(ViewIds.option_first_text, 8);
        viewIdMap.put(ViewIds.option_second_card, 9);
        viewIdMap.put(ViewIds.option_second_layout, 10);
        viewIdMap.put(ViewIds.option_second_image, 11);
        viewIdMap.put(ViewIds.option_second_text, 12);
        viewIdMap.put(ViewIds.option_third_card, 13);
        viewIdMap.put(ViewIds.option_third_layout, 14);
        viewIdMap.put(ViewIds.option_third_image, 15);
        viewIdMap.put(ViewIds.option_third_text, 16);
        viewIdMap.put(ViewIds.option_fourth_card, 17);
        viewIdMap.put(ViewIds.option_fourth_layout, 18);
        viewIdMap.put(ViewIds.option_fourth_image, 19);
        viewIdMap.put(ViewIds.option_fourth_text, 20);
        viewIdMap.put(ViewIds.option_fifth_card, 21);
        viewIdMap.put(ViewIds.option_fifth_layout, 22);
        viewIdMap.put(ViewIds.option_fifth_image, 23);
        viewIdMap.put(ViewIds.option_fifth_text, 24);
        viewIdMap.put(ViewIds.form_input, 25);
        viewIdMap.put(ViewIds.form_hint, 26);
        viewIdMap.put(ViewIds.form_button, 27);
    }


    public CardFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }
    private CardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must keep the index that viewIdMap gave that view; swapping two indices binds the wrong
        // view or fails the cast at run time. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
                 , (MaterialButton) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[21]
                , (android.widget.EditText) bindings[25]
                , (ImageView) bindings[2]
                , (ImageView) bindings[15]
                , (ImageView) bindings[7]
                , (ImageView) bindings[19]
                , (ImageView) bindings[11]
                , (ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[26]
                , (MaterialTextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[12]
                , (MaterialTextView) bindings[3]
                , (android.widget.TextView) bindings[24]
        );
        // Only the root's tag is cleared because every other view was located by id rather than by
        // a binding tag.
        this.formScroll.setTag(null);
        this.setRootTag(root);
        // Invalidating last schedules the first binding pass once all fields are assigned.
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1, so a freshly built binding counts as pending until
            // executeBindings has run once.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        {
            return true;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
