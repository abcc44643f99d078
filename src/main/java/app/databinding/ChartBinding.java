/*
 * Binding for a layout with several root views and no variables, backed by a seven-slot array
 * built from every root. VIEW_IDS is null, so all seven views come from binding tags. They go to
 * the BarChartBinding constructor in its own order. Each view's tag is cleared, the roots are
 * tagged as a group and a first rebind is queued; executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public class ChartBinding extends BarChartBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    private long mDirtyFlags = -1;

    public ChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks each root in the array, so views under any of them can fill the seven
        // slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, INCLUDES, VIEW_IDS));
    }

    private ChartBinding(
        DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(
            bindingComponent,
            roots[0],
            0,
            (BarChart) bindings[4],
            (ImageView) bindings[0],
            (TextView) bindings[6],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[1],
            (View) bindings[5]);
        this.chart.setTag(null);
        this.statusIcon.setTag(null);
        this.minLabel.setTag(null);
        this.maxLabel.setTag(null);
        this.avgLabel.setTag(null);
        this.totalLabel.setTag(null);
        this.barDivider.setTag(null);
        // Tags every root with this binding, not just roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // flag mapping
    // flag 0 (0x1L): null
}
