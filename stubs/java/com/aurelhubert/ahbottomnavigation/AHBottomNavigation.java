// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation). The registry serves only
// 2.2.0, built on the pre-androidx support library. This is a plain bottom bar with the calls the app
// makes: items with icon, title and a notification badge, colours, title state, the current item and
// the tab-selected listener.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {
    public enum TitleState { SHOW_WHEN_ACTIVE, SHOW_WHEN_ACTIVE_FORCE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        /** Returns whether the tab may become the current one. */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final LinearLayout bar;
    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private Typeface titleTypeface;
    private int currentItem;
    private int accentColor = 0xFF3F51B5;
    private int inactiveColor = 0xFF747474;
    private int notificationBackgroundColor = 0xFFF63D2B;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add("");
        render();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    /** Makes the tab current; with useCallback the listener is asked first and may refuse. */
    public void setCurrentItem(int position, boolean useCallback) {
        // A position past the end is ignored with nothing logged; the library logs a warning
        // before returning.
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (useCallback && tabSelectedListener != null
                && !tabSelectedListener.onTabSelected(position, position == currentItem)) {
            return;
        }
        currentItem = position;
        render();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    /** Shows the text as the tab's badge; an empty text hides it. */
    public void setNotification(String title, int itemPosition) {
        if (itemPosition < 0 || itemPosition >= items.size()) {
            throw new IndexOutOfBoundsException("The position (" + itemPosition + ") is out of bounds compared to the size of items (" + items.size() + ")");
        }
        notifications.set(itemPosition, title == null ? "" : title);
        render();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        render();
    }

    public void setTitleTypeface(Typeface typeface) {
        this.titleTypeface = typeface;
        render();
    }

    public void setAccentColor(int color) {
        this.accentColor = color;
        render();
    }

    public void setInactiveColor(int color) {
        this.inactiveColor = color;
        render();
    }

    public void setDefaultBackgroundColor(int color) {
        setBackground(new ColorDrawable(color));
    }

    public void setNotificationBackgroundColor(int color) {
        this.notificationBackgroundColor = color;
        render();
    }

    private void render() {
        bar.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            AHBottomNavigationItem item = items.get(i);
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;

            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> setCurrentItem(position, true));

            FrameLayout iconFrame = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            if (item.getDrawableRes() != 0) {
                icon.setImageResource(item.getDrawableRes());
            }
            icon.setImageTintList(ColorStateList.valueOf(color));
            iconFrame.addView(icon);
            String badge = notifications.get(i);
            if (!TextUtils.isEmpty(badge)) {
                TextView badgeView = new TextView(getContext());
                badgeView.setText(badge);
                badgeView.setTextSize(10);
                badgeView.setTextColor(0xFFFFFFFF);
                badgeView.setBackground(new ColorDrawable(notificationBackgroundColor));
                iconFrame.addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            tab.addView(iconFrame);

            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setTextColor(color);
            if (titleTypeface != null) {
                title.setTypeface(titleTypeface);
            }
            // Titles are decided per tab from the title state alone, so with SHOW_WHEN_ACTIVE only
            // the current tab's title shows. The library instead shows every title when there are
            // exactly three items, unless the state is ALWAYS_HIDE or SHOW_WHEN_ACTIVE_FORCE.
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || (titleState != TitleState.ALWAYS_HIDE && selected);
            title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            tab.addView(title);

            bar.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
