// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, served only from JitPack,
// which the registry is not). A bar chart view with the calls the app makes: axes with labels, value
// formatters, grid and limit lines, bars drawn by a replaceable renderer, and selection by tap or in
// code with the value-selected listener. It does not zoom or animate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View implements BarDataProvider {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    protected DataRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    protected BarData mData;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    private float mExtraBottomOffset;
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLimitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    /** Extra space below the x-axis labels, in dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /** Whether pinching zooms; this chart never zooms, so there is nothing to turn on or off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The y range the chart may be zoomed to; this chart never zooms and always shows the whole range. */
    public void setVisibleYRange(float minYRange, float maxYRange, YAxis.AxisDependency axis) {
    }

    public void setData(BarData data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return mTransformer;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Highlights the bar at x in the data set, and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        BarDataSet set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        BarEntry entry = set == null ? null : entryAt(set, x);
        highlightValue(entry == null ? null : new Highlight(x, entry.getY(), dataSetIndex), callListener);
    }

    /** Highlights the value (none for null) and, when asked, tells the listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry entry = null;
        if (high != null && mData != null) {
            BarDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            entry = set == null ? null : entryAt(set, high.getX());
        }
        mIndicesToHighlight = entry == null ? null : new Highlight[] {high};
        if (callListener && mSelectionListener != null) {
            if (entry == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, high);
            }
        }
        invalidate();
    }

    /** A tap selects the bar under it; a tap on the selected bar, or beside every bar, clears the selection. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !isEnabled()) {
            return false;
        }
        // Every ACTION_UP counts as a tap, even one that ends a drag; the library highlights only
        // on a single-tap gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            prepare();
            float x = mTransformer.pixelToValueX(event.getX());
            Highlight found = null;
            for (int i = 0; i < mData.getDataSetCount() && found == null; i++) {
                for (BarEntry e : mData.getDataSetByIndex(i).getValues()) {
                    if (Math.abs(e.getX() - x) <= mData.getBarWidth() / 2f) {
                        found = new Highlight(e.getX(), e.getY(), i);
                        break;
                    }
                }
            }
            Highlight last = mIndicesToHighlight == null ? null : mIndicesToHighlight[0];
            highlightValue(found == null || found.equalTo(last) ? null : found, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    /**
     * The legend and the description are never drawn, whatever their settings; the library draws
     * both when they are enabled, which they are by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the view stays blank; the library draws its no-data text in the middle
        // instead.
        if (mData == null) {
            return;
        }
        prepare();
        if (mAxisLeft.isEnabled()) {
            drawYAxis(canvas, mAxisLeft, true);
        }
        if (mAxisRight.isEnabled()) {
            drawYAxis(canvas, mAxisRight, false);
        }
        mRenderer.drawData(canvas);
        // Only the left axis's limit lines are drawn, and without label text; the library also
        // draws the right axis's lines and each line's label.
        drawLimitLines(canvas, mAxisLeft);
        mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawValues(canvas);
        if (mXAxis.isEnabled()) {
            drawXAxis(canvas);
        }
    }

    /** Works out the axis ranges and the content area inside the axis labels. */
    private void prepare() {
        float density = getResources().getDisplayMetrics().density;
        // The lower end is never above 0, so bars of positive values rise from zero; the library
        // takes the range from the data and its spacing unless an axis minimum is set.
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        float halfBar = mData.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - halfBar, mData.getXMax() + halfBar);
        mLabelPaint.setTextSize(mAxisLeft.getTextSize() * density);
        float labelWidth = mAxisLeft.isEnabled() ? mLabelPaint.measureText(label(mAxisLeft, mAxisLeft.getAxisMaximum())) + 8 * density : 0f;
        float rightWidth = mAxisRight.isEnabled() ? mLabelPaint.measureText(label(mAxisRight, mAxisRight.getAxisMaximum())) + 8 * density : 0f;
        mLabelPaint.setTextSize(mXAxis.getTextSize() * density);
        float xLabelHeight = mXAxis.isEnabled() ? mLabelPaint.getFontSpacing() + 4 * density : 0f;
        float top = mLabelPaint.getFontSpacing() / 2f;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(labelWidth, top, rightWidth, xLabelHeight + mExtraBottomOffset * density);
        mTransformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(),
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMinimum());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        float density = getResources().getDisplayMetrics().density;
        mLabelPaint.setTextSize(axis.getTextSize() * density);
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTypeface(axis.getTypeface());
        mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mAxisPaint.setStrokeWidth(density);
        int count = axis.getLabelCount();
        float min = axis.getAxisMinimum();
        // Labels split the range into even steps, e.g. min 0, max 10 and 5 labels give a step of
        // 2.5 and labels 0, 2.5, 5, 7.5, 10; the library rounds the step to a round number unless
        // label count is forced.
        float step = (axis.getAxisMaximum() - min) / (count - 1);
        for (int i = 0; i < count; i++) {
            float value = min + step * i;
            float[] pts = {mXAxis.getAxisMinimum(), value};
            mTransformer.pointValuesToPixel(pts);
            if (axis.isDrawGridLinesEnabled()) {
                mAxisPaint.setColor(axis.getGridColor());
                canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mAxisPaint);
            }
            float textX = left ? mViewPortHandler.contentLeft() - 4 * density : mViewPortHandler.contentRight() + 4 * density;
            canvas.drawText(label(axis, value), textX, pts[1] + mLabelPaint.getTextSize() / 3f, mLabelPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(axis.getAxisLineColor());
            float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float[] pts = {mXAxis.getAxisMinimum(), line.getLimit()};
            mTransformer.pointValuesToPixel(pts);
            mLimitPaint.setStyle(Paint.Style.STROKE);
            mLimitPaint.setColor(line.getLineColor());
            mLimitPaint.setStrokeWidth(line.getLineWidth() * getResources().getDisplayMetrics().density);
            mLimitPaint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mLimitPaint);
        }
    }

    /** A label under each whole x position that has data, and the axis line along the bottom. */
    private void drawXAxis(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        mLabelPaint.setTextSize(mXAxis.getTextSize() * density);
        mLabelPaint.setColor(mXAxis.getTextColor());
        mLabelPaint.setTypeface(mXAxis.getTypeface());
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float y = top ? mViewPortHandler.contentTop() - 4 * density : mViewPortHandler.contentBottom() + mLabelPaint.getFontSpacing();
        // One label for each whole x from the first to the last entry, e.g. entries at 0 to 6 give
        // labels 0 to 6; the library spaces x labels by label count and granularity.
        for (int x = (int) Math.ceil(mData.getXMin()); x <= mData.getXMax(); x++) {
            float[] pts = {x, 0f};
            mTransformer.pointValuesToPixel(pts);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mAxisPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mAxisPaint);
            }
            canvas.drawText(label(mXAxis, x), pts[0], y, mLabelPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            float lineY = top ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
            canvas.drawLine(mViewPortHandler.contentLeft(), lineY, mViewPortHandler.contentRight(), lineY, mAxisPaint);
        }
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value);
    }

    private static BarEntry entryAt(BarDataSet set, float x) {
        for (BarEntry e : set.getValues()) {
            if (e.getX() == x) {
                return e;
            }
        }
        return null;
    }
}
