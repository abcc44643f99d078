/*
 * Exposes the chart, status icon, four summary labels, divider and score text of the chart layout,
 * either inflated through the data binding runtime or built by a generated subclass. The
 * constructor receives seven of these views directly. It then searches the root's view tree for
 * the score text after the superclass is set up. Field changes never request a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import app.diet.graphql.LayoutIds;

public abstract class BarChartBinding extends ViewDataBinding {

    @NonNull
    public final BarChart chart;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView minLabel;

    @NonNull
    public final TextView maxLabel;

    @NonNull
    public final TextView avgLabel;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final View barDivider;

    public final android.widget.TextView tvScoreValue;

    protected BarChartBinding(Object bindingComponent, View root, int localFieldCount,
                              BarChart chart, ImageView statusIcon, TextView minLabel, TextView maxLabel,
                              TextView avgLabel, TextView totalLabel, View barDivider) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.statusIcon = statusIcon;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.avgLabel = avgLabel;
        this.totalLabel = totalLabel;
        this.barDivider = barDivider;
        // findViewById searches root and its descendants and yields null when no view carries
        // tvScoreValue, so callers need a null check before using this field.
        this.tvScoreValue = root.findViewById(res.R.id.tvScoreValue);
    }

    /**
     * Inflates view_activity_chart with the default component. When root is null, attachToRoot is ignored
     * and the view is created detached.
     */
    @NonNull
    public static BarChartBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding for view_activity_chart is of this type.
        return (BarChartBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.view_activity_chart, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is answered with false.
        return false;
    }
}
