/*
 * Binds a training detail screen: a toolbar included inside a frame container, a title, a divider,
 * a scroll view, three sections holding set and text filter views, three lists, six labels, and a
 * footer with a button. The public constructor maps the tree into 30 slots. The private
 * constructor passes slots 1 to 29 to the superclass, clears tags on the root and toolbar
 * container, links the toolbar binding as a child and marks everything dirty. executeBindings
 * resets dirtyFlags and rebinds the toolbar, hasPendingBindings checks both, and invalidateAll
 * invalidates both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.diet.graphql.LayoutIds;
import app.diet.graphql.ViewIds;

import pl.lanvovio.dietandtraining.ui.trainings.filter.SetFilterView;
import pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView;

public class TrainingDetailBinding extends AbstractTrainingDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Unlike the includes in the other bindings here, this one sits inside slot 1 (the frame
        // layout) rather than the root. Its binding takes slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"},
                new int[]{2}, new int[]{LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no id entry here, so mapBindings fills it from the frame layout's tag, which
        // the constructor clears afterwards. Slots 3 to 29 come from these ids.
        sViewsWithIds.put(ViewIds.trainingDetailTitle, 3);
        sViewsWithIds.put(ViewIds.trainingDetailDivider, 4);
        sViewsWithIds.put(ViewIds.trainingDetailScroll, 5);
        sViewsWithIds.put(ViewIds.trainingDetailFirstLabel, 6);
        sViewsWithIds.put(ViewIds.trainingDetailFirstSection, 7);
        sViewsWithIds.put(ViewIds.trainingDetailFirstSetFilter, 8);
        sViewsWithIds.put(ViewIds.trainingDetailSecondSetFilter, 9);
        sViewsWithIds.put(ViewIds.trainingDetailThirdSetFilter, 10);
        sViewsWithIds.put(ViewIds.trainingDetailSecondLabel, 11);
        sViewsWithIds.put(ViewIds.trainingDetailFirstList, 12);
        sViewsWithIds.put(ViewIds.trainingDetailThirdLabel, 13);
        sViewsWithIds.put(ViewIds.trainingDetailSecondList, 14);
        sViewsWithIds.put(ViewIds.trainingDetailFourthLabel, 15);
        sViewsWithIds.put(ViewIds.trainingDetailSecondSection, 16);
        sViewsWithIds.put(ViewIds.trainingDetailFirstTextFilter, 17);
        sViewsWithIds.put(ViewIds.trainingDetailSecondTextFilter, 18);
        sViewsWithIds.put(ViewIds.trainingDetailThirdTextFilter, 19);
        sViewsWithIds.put(ViewIds.trainingDetailFifthLabel, 20);
        sViewsWithIds.put(ViewIds.trainingDetailThirdSection, 21);
        sViewsWithIds.put(ViewIds.trainingDetailFourthTextFilter, 22);
        sViewsWithIds.put(ViewIds.trainingDetailFifthTextFilter, 23);
        sViewsWithIds.put(ViewIds.trainingDetailSixthTextFilter, 24);
        sViewsWithIds.put(ViewIds.trainingDetailSeventhTextFilter, 25);
        sViewsWithIds.put(ViewIds.trainingDetailSixthLabel, 26);
        sViewsWithIds.put(ViewIds.trainingDetailThirdList, 27);
        sViewsWithIds.put(ViewIds.trainingDetailFooter, 28);
        sViewsWithIds.put(ViewIds.trainingDetailButton, 29);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TrainingDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private TrainingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's, not slot order. For example, the three set filters pass
        // as slots 8, 10, 9, and the first three text filters as 19, 17, 18. Because these
        // neighbours share a type, reordering the casts silently changes which view each
        // superclass field receives.
        super(bindingComponent, root, 1
                , (MaterialTextView) bindings[3]
                , (ConstraintLayout) bindings[28]
                , (MaterialButton) bindings[29]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[21]
                , (TextFilterView) bindings[19]
                , (TextFilterView) bindings[17]
                , (TextFilterView) bindings[18]
                , (SetFilterView) bindings[8]
                , (SetFilterView) bindings[10]
                , (SetFilterView) bindings[9]
                , (TextFilterView) bindings[25]
                , (TextFilterView) bindings[22]
                , (TextFilterView) bindings[23]
                , (TextFilterView) bindings[24]
                , (FrameLayout) bindings[1]
                , (NestedScrollView) bindings[5]
                , (RecyclerView) bindings[27]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[14]
                , (ToolbarBinding) bindings[2]
                , (MaterialTextView) bindings[26]
                , (MaterialTextView) bindings[11]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[13]
                , (MaterialTextView) bindings[15]
                , (MaterialTextView) bindings[20]
                , (View) bindings[4]
        );
        // toolbarContainer is the superclass field that received slot 1. Like the root, it was
        // located during mapping before its tag is cleared here.
        this.toolbarContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must come before invalidateAll. Once linked, the rebind request from
        // toolbar.invalidateAll is forwarded to this binding instead of being scheduled on its
        // own.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs after the reset on every pass. No separate dirty bit tracks the toolbar alone.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, so a pending toolbar keeps this binding pending even when its
        // own flag is zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is only ever compared with zero in this class, so any nonzero value has the same
            // effect.
            dirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object o) {
        // Accepts any id and reports it as set without storing the value.
        return true;
    }
}
