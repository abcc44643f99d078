/*
 * Static holder of data binding variable ids. Each constant copies the BR field of the same name,
 * so code in this package can pass these ids wherever a BR id is expected, for example to a
 * binding's setVariable. The class holds no state and cannot be created.
 */
package app.diet.graphql;

import res.BR;

/**
 * Other names for the binding variable ids in {@link BR}.
 */
public final class BindingVariableIds {

    /**
     * Private, so the class is used only through its constants.
     */
    private BindingVariableIds() {
    }

    /**
     * Copies BR._all, the id data binding uses to mean that every property of an observable
     * changed.
     */
    public static final int _all = BR._all;

    public static final int achievement = BR.achievement;

    public static final int backVisible = BR.backVisible;

    public static final int count = BR.count;

    public static final int currency = BR.currency;

    public static final int dayChecked = BR.dayChecked;

    public static final int details = BR.details;

    public static final int durationText = BR.durationText;

    public static final int exercise = BR.exercise;

    public static final int exerciseGroup = BR.exerciseGroup;

    public static final int expanded = BR.expanded;

    public static final int isBackButtonVisible = BR.isBackButtonVisible;

    public static final int item = BR.item;

    public static final int itemCount = BR.itemCount;

    public static final int listener = BR.listener;

    public static final int message = BR.message;

    public static final int model = BR.model;

    public static final int note = BR.note;

    public static final int offer = BR.offer;

    public static final int playbackState = BR.playbackState;

    public static final int price = BR.price;

    public static final int priceInfo = BR.priceInfo;

    public static final int priceLabel = BR.priceLabel;

    public static final int product = BR.product;

    public static final int program = BR.program;

    public static final int section = BR.section;

    public static final int selected = BR.selected;

    public static final int selectedConfig = BR.selectedConfig;

    public static final int showIcon = BR.showIcon;

    public static final int skuDetails = BR.skuDetails;

    public static final int startDateText = BR.startDateText;

    public static final int style = BR.style;

    public static final int subtitle = BR.subtitle;

    public static final int title = BR.title;

    public static final int trainingDay = BR.trainingDay;

    public static final int viewModel = BR.viewModel;

    public static final int viewState = BR.viewState;

    /**
     * Names run in alphabetical order; an id absent from this list must still be read from BR
     * directly.
     */
    public static final int workout = BR.workout;
}
