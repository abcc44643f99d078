/*
 * Holds the views of a training-detail screen: a title, a footer with a button, three section
 * layouts, three RecyclerView lists, six labels, a scroll container, a divider, a toolbar
 * container and ten filter views. Seven of the filters are TextFilterView and three are
 * SetFilterView, both from the app's own filter package. The toolbar is held as a ToolbarBinding
 * rather than as a view. A concrete subclass supplies every object through the constructor, which
 * first runs ViewDataBinding's setup and then stores each in a public final field. No variables
 * are bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import pl.lanvovio.dietandtraining.ui.trainings.filter.SetFilterView;
import pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView;

/**
 * Base of TrainingDetailBinding: the views of None.
 */
public abstract class AbstractTrainingDetailBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView trainingDetailTitle;

    @NonNull
    public final ConstraintLayout trainingDetailFooter;

    @NonNull
    public final MaterialButton trainingDetailButton;

    @NonNull
    public final ConstraintLayout trainingDetailSecondSection;

    @NonNull
    public final ConstraintLayout trainingDetailFirstSection;

    @NonNull
    public final ConstraintLayout trainingDetailThirdSection;

    /**
     * Declaration order of the filter fields does not follow their numeric names (third, first,
     * second, then seventh, fourth, ...), so code that walks them should go by field name rather
     * than by order.
     */
    @NonNull
    public final TextFilterView trainingDetailThirdTextFilter;

    @NonNull
    public final TextFilterView trainingDetailFirstTextFilter;

    @NonNull
    public final TextFilterView trainingDetailSecondTextFilter;

    @NonNull
    public final SetFilterView trainingDetailFirstSetFilter;

    @NonNull
    public final SetFilterView trainingDetailThirdSetFilter;

    @NonNull
    public final SetFilterView trainingDetailSecondSetFilter;

    @NonNull
    public final TextFilterView trainingDetailSeventhTextFilter;

    @NonNull
    public final TextFilterView trainingDetailFourthTextFilter;

    @NonNull
    public final TextFilterView trainingDetailFifthTextFilter;

    @NonNull
    public final TextFilterView trainingDetailSixthTextFilter;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final NestedScrollView trainingDetailScroll;

    /**
     * Only the list views are held; no adapter is set in this class, so rows appear only once
     * other code attaches one.
     */
    @NonNull
    public final RecyclerView trainingDetailThirdList;

    @NonNull
    public final RecyclerView trainingDetailFirstList;

    @NonNull
    public final RecyclerView trainingDetailSecondList;

    /**
     * Unlike every other field, toolbar is a ToolbarBinding rather than a view class; it sits
     * beside toolbarContainer, a FrameLayout, and arrives already built from the subclass.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final MaterialTextView trainingDetailSixthLabel;

    @NonNull
    public final MaterialTextView trainingDetailSecondLabel;

    @NonNull
    public final MaterialTextView trainingDetailFirstLabel;

    @NonNull
    public final MaterialTextView trainingDetailThirdLabel;

    @NonNull
    public final MaterialTextView trainingDetailFourthLabel;

    @NonNull
    public final MaterialTextView trainingDetailFifthLabel;

    /**
     * The divider is typed as plain View, so only View methods such as visibility are reachable
     * through it.
     */
    @NonNull
    public final View trainingDetailDivider;

    /**
     * Twenty-nine objects arrive by position, and many share a type: seven TextFilterView, seven
     * MaterialTextView counting the title, four ConstraintLayout, three SetFilterView and three
     * RecyclerView. Swapping two of a kind compiles and silently binds the wrong view, so callers
     * must keep this exact order.
     */
    protected AbstractTrainingDetailBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialTextView trainingDetailTitle,
            ConstraintLayout trainingDetailFooter,
            MaterialButton trainingDetailButton,
            ConstraintLayout trainingDetailSecondSection,
            ConstraintLayout trainingDetailFirstSection,
            ConstraintLayout trainingDetailThirdSection,
            TextFilterView trainingDetailThirdTextFilter,
            TextFilterView trainingDetailFirstTextFilter,
            TextFilterView trainingDetailSecondTextFilter,
            SetFilterView trainingDetailFirstSetFilter,
            SetFilterView trainingDetailThirdSetFilter,
            SetFilterView trainingDetailSecondSetFilter,
            TextFilterView trainingDetailSeventhTextFilter,
            TextFilterView trainingDetailFourthTextFilter,
            TextFilterView trainingDetailFifthTextFilter,
            TextFilterView trainingDetailSixthTextFilter,
            FrameLayout toolbarContainer,
            NestedScrollView trainingDetailScroll,
            RecyclerView trainingDetailThirdList,
            RecyclerView trainingDetailFirstList,
            RecyclerView trainingDetailSecondList,
            ToolbarBinding toolbar,
            MaterialTextView trainingDetailSixthLabel,
            MaterialTextView trainingDetailSecondLabel,
            MaterialTextView trainingDetailFirstLabel,
            MaterialTextView trainingDetailThirdLabel,
            MaterialTextView trainingDetailFourthLabel,
            MaterialTextView trainingDetailFifthLabel,
            View trainingDetailDivider) {
        // ViewDataBinding's setup with the root view and local field count runs before any field
        // is assigned.
        super(bindingComponent, root, localFieldCount);
        this.trainingDetailTitle = trainingDetailTitle;
        this.trainingDetailFooter = trainingDetailFooter;
        this.trainingDetailButton = trainingDetailButton;
        this.trainingDetailSecondSection = trainingDetailSecondSection;
        this.trainingDetailFirstSection = trainingDetailFirstSection;
        this.trainingDetailThirdSection = trainingDetailThirdSection;
        this.trainingDetailThirdTextFilter = trainingDetailThirdTextFilter;
        this.trainingDetailFirstTextFilter = trainingDetailFirstTextFilter;
        this.trainingDetailSecondTextFilter = trainingDetailSecondTextFilter;
        this.trainingDetailFirstSetFilter = trainingDetailFirstSetFilter;
        this.trainingDetailThirdSetFilter = trainingDetailThirdSetFilter;
        this.trainingDetailSecondSetFilter = trainingDetailSecondSetFilter;
        this.trainingDetailSeventhTextFilter = trainingDetailSeventhTextFilter;
        this.trainingDetailFourthTextFilter = trainingDetailFourthTextFilter;
        this.trainingDetailFifthTextFilter = trainingDetailFifthTextFilter;
        this.trainingDetailSixthTextFilter = trainingDetailSixthTextFilter;
        this.toolbarContainer = toolbarContainer;
        this.trainingDetailScroll = trainingDetailScroll;
        this.trainingDetailThirdList = trainingDetailThirdList;
        this.trainingDetailFirstList = trainingDetailFirstList;
        this.trainingDetailSecondList = trainingDetailSecondList;
        this.toolbar = toolbar;
        this.trainingDetailSixthLabel = trainingDetailSixthLabel;
        this.trainingDetailSecondLabel = trainingDetailSecondLabel;
        this.trainingDetailFirstLabel = trainingDetailFirstLabel;
        this.trainingDetailThirdLabel = trainingDetailThirdLabel;
        this.trainingDetailFourthLabel = trainingDetailFourthLabel;
        this.trainingDetailFifthLabel = trainingDetailFifthLabel;
        this.trainingDetailDivider = trainingDetailDivider;
    }

    /**
     * Always false: with no observable variables, nothing here can change in a way that needs a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
