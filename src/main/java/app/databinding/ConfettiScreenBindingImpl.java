/*
 * Connects the confetti_screen view tree to ConfettiScreenBinding and fills three of its text
 * views with underlined strings from resources. The public constructor maps the tree into a
 * 15-slot array, and the private one casts the slots into the base class fields, clears binding
 * tags and calls invalidateAll, which marks the bindings dirty and schedules executeBindings.
 * executeBindings reads and clears the dirty flags under the binding's lock; when bit 1 is set, it
 * loads each string and hands it to ViewBindingsKt.setUnderlineText. hasPendingBindings reports
 * whether any flag remains set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.diet.graphql.StringIds;
import app.diet.graphql.ViewIds;
import app.ui2.ViewBindingsKt;

public class ConfettiScreenBindingImpl extends ConfettiScreenBinding {
        /**
         * No layouts are included here, so mapBindings receives null for includes.
         */
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array; slots 0 to 3 are absent because mapBindings
     * fills them from views tagged in the layout, whose tags the private constructor later clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.cv_fourth_img, 4);
        sViewsWithIds.put(ViewIds.cv_fifth_img, 5);
        sViewsWithIds.put(ViewIds.cv_sixth_img, 6);
        sViewsWithIds.put(ViewIds.cv_first_img, 7);
        sViewsWithIds.put(ViewIds.cv_second_img, 8);
        sViewsWithIds.put(ViewIds.cv_seventh_img, 9);
        sViewsWithIds.put(ViewIds.cv_eighth_img, 10);
        sViewsWithIds.put(ViewIds.actionButton, 11);
        sViewsWithIds.put(ViewIds.cv_first_title, 12);
        sViewsWithIds.put(ViewIds.cv_second_title, 13);
        sViewsWithIds.put(ViewIds.cv_third_title, 14);
    }

    /**
     * Starts as -1L with every bit set, so bindings count as pending before the first
     * invalidateAll; only bit 1 is ever tested.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root ScrollView, held so its tag can be cleared during construction.
     */
    private final ScrollView mContainer;

    public ConfettiScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 covers slots 0 through 14, the highest slot used by the private constructor.
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything; no variable feeds
        // executeBindings.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the flags under the lock, so a concurrent invalidateAll either lands
        // before the copy or leaves a fresh flag for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction invalidateAll leaves the flags at 1, and 1 & 1 is nonzero,
        // so the strings load; a second pass with no new invalidation sees 0 and changes nothing.
        if ((dirtyFlags & 1L) != 0) {
                        String titleFourthTitleFourthAndroidStringCvFourthTitle = null;
            String titleFifthTitleFifthAndroidStringCvFifthTitle = null;
            String titleSeventhTitleSeventhAndroidStringCvSeventhTitle = null;
            if ((dirtyFlags & 1L) != 0) {

                // Each string is read through the target view's own resources, so it follows that
                // view's configuration.
                titleFourthTitleFourthAndroidStringCvFourthTitle = titleFourth.getResources().getString(StringIds.cv_fourth_title);
                titleFifthTitleFifthAndroidStringCvFifthTitle = titleFifth.getResources().getString(StringIds.cv_fifth_title);
                titleSeventhTitleSeventhAndroidStringCvSeventhTitle = titleSeventh.getResources().getString(StringIds.cv_seventh_title);
            }

            if ((dirtyFlags & 1L) != 0) {
                // The strings go through setUnderlineText rather than a plain setText.
                ViewBindingsKt.setUnderlineText(this.titleFourth, titleFourthTitleFourthAndroidStringCvFourthTitle);
                ViewBindingsKt.setUnderlineText(this.titleFifth, titleFifthTitleFifthAndroidStringCvFifthTitle);
                ViewBindingsKt.setUnderlineText(this.titleSeventh, titleSeventhTitleSeventhAndroidStringCvSeventhTitle);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; it reads under the same lock that executeBindings uses.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than OR-ing, which replaces the initial -1L; requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ConfettiScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must follow the base constructor's parameter order: actionButton comes from slot
        // 11, which is mapped from ViewIds.actionButton, confettiView comes from slot 4, and slots
        // 1 to 3 become titleSeventh, titleFifth and titleFourth.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[4]
            );
        this.mContainer = (android.widget.ScrollView) bindings[0];
        // Clearing tags removes the markers mapBindings relied on; setRootTag then stores this
        // binding on the root so DataBindingUtil can find it from that view.
        this.mContainer.setTag(null);
        this.titleFourth.setTag(null);
        this.titleFifth.setTag(null);
        this.titleSeventh.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because the rebind it schedules reads titleFourth,
        // titleFifth and titleSeventh.
        invalidateAll();
    }

}
