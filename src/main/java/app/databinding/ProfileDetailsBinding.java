/*
 * Binds a Program's name, description and image onto a details screen that also embeds an included
 * toolbar layout. mapBindings fills thirty slots from binding tags, the toolbar include and the id
 * table. The constructor passes them to the base class and registers the toolbar as a contained
 * binding. setViewModel sets bit 0x2 and requests a rebind. executeBindings writes the three
 * program values when that bit or the full-invalidation bit 0x4 is set, then always lets the
 * toolbar run its own pending bindings. hasPendingBindings and invalidateAll likewise consult or
 * reset both this binding and the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.LayoutIds;
import app.diet.graphql.ViewIds;
import app.training4.Program;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui2.ViewBindingsKt;
import pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView;

public class ProfileDetailsBinding extends ScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirty slots in all. The toolbar include is declared on the root view (slot 0) and its
        // binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{4},
                new int[]{LayoutIds.layout_toolbar});
        // Id-only views take slots 5 to 29, after the tagged views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scroll_view, 5);
        sViewsWithIds.put(ViewIds.content_layout, 6);
        sViewsWithIds.put(ViewIds.header_layout_details, 7);
        sViewsWithIds.put(ViewIds.trainer_info, 8);
        sViewsWithIds.put(ViewIds.workouts_count, 9);
        sViewsWithIds.put(ViewIds.text_view_achievement, 10);
        sViewsWithIds.put(ViewIds.text_view_achievement_description, 11);
        sViewsWithIds.put(ViewIds.view_tab_three, 12);
        sViewsWithIds.put(ViewIds.text_view_tab_two, 13);
        sViewsWithIds.put(ViewIds.text_view_tab_one, 14);
        sViewsWithIds.put(ViewIds.view_separator, 15);
        sViewsWithIds.put(ViewIds.achievement_root, 16);
        sViewsWithIds.put(ViewIds.view_divider, 17);
        sViewsWithIds.put(ViewIds.workout_percent_complete, 18);
        sViewsWithIds.put(ViewIds.text_view_platform, 19);
        sViewsWithIds.put(ViewIds.view_tab_one, 20);
        sViewsWithIds.put(ViewIds.tab_layout, 21);
        sViewsWithIds.put(ViewIds.view_pager, 22);
        sViewsWithIds.put(ViewIds.info_container, 23);
        sViewsWithIds.put(ViewIds.view_about_window_holder, 24);
        sViewsWithIds.put(ViewIds.text_view_info, 25);
        sViewsWithIds.put(ViewIds.recycler_view, 26);
        sViewsWithIds.put(ViewIds.toolbar_more, 27);
        sViewsWithIds.put(ViewIds.action_button_program, 28);
        sViewsWithIds.put(ViewIds.progress_bar, 29);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public ProfileDetailsBinding(DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ProfileDetailsBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Every slot except 0 goes to the base class. Slot 4 arrives as a ToolbarBinding created
        // by mapBindings for the include, not as a plain view.
        super(bindingComponent, root, 1,
                (Button) bindings[28], (TextView) bindings[18], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[16],
                (CustomCropCenteredImageView) bindings[1], (LinearLayout) bindings[23], (LinearLayout) bindings[7],
                (FrameLayout) bindings[27], (NestedScrollView) bindings[5], (ProgressBar) bindings[29],
                (RecyclerView) bindings[26], (TabLayout) bindings[21], (ToolbarBinding) bindings[4],
                (TextView) bindings[25], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[14],
                (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[3],
                (MaterialTextView) bindings[2], (TextView) bindings[19],
                (View) bindings[17], (View) bindings[15], (View) bindings[24], (View) bindings[12], (View) bindings[20],
                (ViewPager2) bindings[22]
        );

        this.headerImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // Sets 0x4, so the first pass binds the program views and also invalidates the toolbar.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingVariableIds.viewModel == variableId) {
            // The viewModel variable must be a Program; any other id returns false and leaves the
            // state untouched.
            setViewModel((Program) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(Program viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORed rather than assigned, so a pending full invalidation (0x4) stays set alongside
            // the program bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Program viewModel = mViewModel;
        String viewModelDescription = null;
        String viewModelImage = null;
        String viewModelName = null;

        // 0x6 combines the program bit 0x2 and the invalidation bit 0x4. With a null program, the
        // image and both texts are bound to null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
                // read viewModel.image
                viewModelImage = viewModel.getImage();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.loadImage(this.headerImage, viewModelImage, null);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
        }
        // Runs outside the flag check, so toolbar changes are applied even when the program did
        // not change.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; the toolbar is asked only when nothing
            // is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Cascades so that a full invalidation reaches the included toolbar as well.
        toolbar.invalidateAll();
        requestRebind();
    }

}
