/*
 * Holds the views of a two-part tabbed layout for data binding. The first and second headers each
 * have their own title, icon, TabLayout and MeasuredViewPager. Alongside them are a subtitle, an
 * overlay view, the content column, an outer frame and the included network-error layout's
 * binding. Subclasses pass every view through the constructor, and the fields are final.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import pl.lanvovio.dietandtraining.core.common.MeasuredViewPager;

/**
 * Base of MainTabsBinding: the views of fragment_modern_pricing.
 */
public abstract class AbstractMainTabsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout mainTabsFrame;

    @NonNull
    public final ImageView mainTabsSecondIcon;

    @NonNull
    public final ImageView mainTabsIcon;

    @NonNull
    public final ConstraintLayout mainTabsSecondHeader;

    @NonNull
    public final ConstraintLayout mainTabsHeader;

    /**
     * An included layout, so it is held as its own binding rather than as a view.
     */
    @NonNull
    public final LayoutErrorBinding networkError;

    /**
     * Typed only as View, so only generic view properties can be reached through it.
     */
    @NonNull
    public final View mainTabsOverlay;

    @NonNull
    public final LinearLayout mainTabsContent;

    @NonNull
    public final TabLayout mainTabsSecondTabs;

    @NonNull
    public final TabLayout mainTabsTabs;

    @NonNull
    public final TextView mainTabsSubtitle;

    @NonNull
    public final TextView mainTabsSecondTitle;

    @NonNull
    public final TextView mainTabsTitle;

    @NonNull
    public final MeasuredViewPager mainTabsSecondPager;

    /**
     * A custom MeasuredViewPager class rather than the platform ViewPager.
     */
    @NonNull
    public final MeasuredViewPager mainTabsPager;

    /**
     * Callers pass the views by position in this order, so adding or reordering a parameter
     * changes every caller.
     */
    protected AbstractMainTabsBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout mainTabsFrame,
            ImageView mainTabsSecondIcon,
            ImageView mainTabsIcon,
            ConstraintLayout mainTabsSecondHeader,
            ConstraintLayout mainTabsHeader,
            LayoutErrorBinding networkError,
            View mainTabsOverlay,
            LinearLayout mainTabsContent,
            TabLayout mainTabsSecondTabs,
            TabLayout mainTabsTabs,
            TextView mainTabsSubtitle,
            TextView mainTabsSecondTitle,
            TextView mainTabsTitle,
            MeasuredViewPager mainTabsSecondPager,
            MeasuredViewPager mainTabsPager) {
        super(bindingComponent, root, localFieldCount);
        this.mainTabsFrame = mainTabsFrame;
        this.mainTabsSecondIcon = mainTabsSecondIcon;
        this.mainTabsIcon = mainTabsIcon;
        this.mainTabsSecondHeader = mainTabsSecondHeader;
        this.mainTabsHeader = mainTabsHeader;
        this.networkError = networkError;
        this.mainTabsOverlay = mainTabsOverlay;
        this.mainTabsContent = mainTabsContent;
        this.mainTabsSecondTabs = mainTabsSecondTabs;
        this.mainTabsTabs = mainTabsTabs;
        this.mainTabsSubtitle = mainTabsSubtitle;
        this.mainTabsSecondTitle = mainTabsSecondTitle;
        this.mainTabsTitle = mainTabsTitle;
        this.mainTabsSecondPager = mainTabsSecondPager;
        this.mainTabsPager = mainTabsPager;
    }

    /**
     * Always false: no observable field is bound in this layout, so no change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
