/*
 * Abstract binding for a full screen layout with a Program view model. It holds twenty-eight view
 * fields plus the toolbar's included ToolbarBinding. A concrete subclass passes the views through
 * the long constructor in the declared order and implements setViewModel. The static bind methods
 * attach to a view inflated from R.layout.screen. onFieldChange is fixed to false, so changes
 * reported by observed fields never mark this binding dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import pl.lanvovio.dietandtraining.ui.components.CustomCropCenteredImageView;

import app.training4.Program;
import res.R;

public abstract class ScreenBinding extends ViewDataBinding {
  /**
   * Protected so a subclass's setViewModel can store the model here; nothing in this class reads
   * it.
   */
  protected Program mViewModel;

  public final Button retryButton;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout bottomLayout;

  public final CustomCropCenteredImageView headerImage;

  public final LinearLayout infoLayout;

  public final LinearLayout actionsLayout;

  public final FrameLayout overlayLayout;

  public final NestedScrollView scrollView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  /**
   * A nested binding for an included layout, so the toolbar's own views are reached through it
   * rather than directly.
   */
  public final ToolbarBinding toolbar;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView discountText;

  public final TextView oldPriceText;

  public final TextView durationText;

  public final TextView ratingText;

  public final TextView counterText;

  public final TextView badgeText;

  public final MaterialTextView descriptionText;

  public final TextView footerText;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final View dividerFive;

  public final ViewPager2 pager;

  /**
   * The parameters must come in this order. Many share the TextView or View type, so a swap still
   * compiles and binds the wrong view.
   */
  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, TextView titleText, ConstraintLayout contentLayout,
      ConstraintLayout bottomLayout, CustomCropCenteredImageView headerImage,
      LinearLayout infoLayout, LinearLayout actionsLayout, FrameLayout overlayLayout,
      NestedScrollView scrollView, ProgressBar progressBar, RecyclerView recyclerView,
      TabLayout tabLayout, ToolbarBinding toolbar, TextView subtitleText, TextView priceText,
      TextView discountText, TextView oldPriceText, TextView durationText, TextView ratingText,
      TextView counterText, TextView badgeText, MaterialTextView descriptionText,
      TextView footerText, View dividerOne, View dividerTwo, View dividerThree, View dividerFour,
      View dividerFive, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.headerImage = headerImage;
    this.infoLayout = infoLayout;
    this.actionsLayout = actionsLayout;
    this.overlayLayout = overlayLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.oldPriceText = oldPriceText;
    this.durationText = durationText;
    this.ratingText = ratingText;
    this.counterText = counterText;
    this.badgeText = badgeText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.pager = pager;
  }

  public static ScreenBinding bind(View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenBinding bind(View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind for R.layout.screen.
    return (ScreenBinding)bind(component, view, R.layout.screen);
  }

  /**
   * Each subclass decides how the model is stored and which dirty bits it sets.
   */
  public abstract void setViewModel(@Nullable Program viewModel);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no observed field change needs a rebind,
        // whatever localFieldId reports.
        return false;
    }
}
