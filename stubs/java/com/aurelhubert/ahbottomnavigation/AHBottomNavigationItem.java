// Stand-in for AHBottomNavigation's item (see AHBottomNavigation.java for why).
package com.aurelhubert.ahbottomnavigation;

/** A tab: its title, its icon (a drawable resource) and its colour (a colour resource). */
public class AHBottomNavigationItem {
    private final String title;
    private final int drawableRes;
    private final int colorRes;

    public AHBottomNavigationItem(String title, int resource, int color) {
        this.title = title;
        this.drawableRes = resource;
        this.colorRes = color;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getColorRes() {
        return colorRes;
    }
}
