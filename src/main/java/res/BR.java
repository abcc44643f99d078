/*
 * Maps each data-binding variable name to a distinct int id, and binding code refers to variables
 * by these ids instead of by name. Each id must stay unique, or two variables would be confused.
 */
package res;

/**
 * Ids of the data-binding variables, as the data-binding compiler numbers them: 0 is _all, then
 * the variables in alphabetical order from 1.
 */
public class BR {
    /**
     * Id 0 stands for every variable at once, as used when a whole observable object reports a
     * change.
     */
    public static final int _all = 0;

    /**
     * The ids from here on only name variables; their order carries no meaning when they are
     * looked up.
     */
    public static final int achievement = 1;

    public static final int backVisible = 2;

    public static final int count = 3;

    public static final int currency = 4;

    public static final int dayChecked = 5;

    public static final int details = 6;

    public static final int durationText = 7;

    public static final int exercise = 8;

    public static final int exerciseGroup = 9;

    public static final int expanded = 10;

    public static final int isBackButtonVisible = 11;

    public static final int item = 12;

    public static final int itemCount = 13;

    public static final int listener = 14;

    public static final int message = 15;

    public static final int model = 16;

    public static final int note = 17;

    public static final int offer = 18;

    public static final int playbackState = 19;

    public static final int price = 20;

    public static final int priceInfo = 21;

    public static final int priceLabel = 22;

    public static final int product = 23;

    public static final int program = 24;

    public static final int section = 25;

    public static final int selected = 26;

    public static final int selectedConfig = 27;

    public static final int showIcon = 28;

    public static final int skuDetails = 29;

    public static final int startDateText = 30;

    public static final int style = 31;

    public static final int subtitle = 32;

    public static final int title = 33;

    public static final int trainingDay = 34;

    public static final int viewModel = 35;

    public static final int viewState = 36;

    public static final int workout = 37;

    /**
     * Ids 38 to 41 continue the count after workout, so no earlier id moves.
     */
    public static final int showCancel = 38;

    public static final int article = 39;

    public static final int barTitleVisibility = 40;

    public static final int showMenu = 41;
}
