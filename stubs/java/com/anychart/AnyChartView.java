// Stand-in for the AnyChart Android renderer (com.anychart): the real one draws through a web page
// in a WebView and is not served to this build, so this is a plain stand-in written from the app's
// calls. The view keeps the chart it is given (getChart() is how a run reads what was plotted)
// and draws each series plainly: points spread evenly across the width, values scaled between
// the lowest and highest of all series, joined by lines in the series' colour, gaps left open.
package com.anychart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.anychart.charts.Cartesian;
import com.anychart.core.cartesian.series.Line;
import com.anychart.data.Mapping;

import java.util.List;

public class AnyChartView extends View {

    private Cartesian chart;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnyChartView(Context context) {
        super(context);
        init();
    }

    public AnyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnyChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStrokeWidth(dp(2));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setChart(Cartesian chart) {
        this.chart = chart;
        invalidate();
    }

    public Cartesian getChart() {
        return chart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chart == null) {
            return;
        }
        int count = 0;
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (Line line : chart.getSeries()) {
            List<Mapping.Point> points = line.getPoints();
            count = Math.max(count, points.size());
            for (Mapping.Point point : points) {
                if (point.getValue() != null) {
                    min = Math.min(min, point.getValue().doubleValue());
                    max = Math.max(max, point.getValue().doubleValue());
                }
            }
        }
        float pad = dp(24);
        float left = pad, right = getWidth() - pad, top = pad, bottom = getHeight() - pad;
        linePaint.setColor(Color.LTGRAY);
        canvas.drawLine(left, bottom, right, bottom, linePaint);
        if (count == 0 || min > max) {
            return;
        }
        if (min == max) {
            min -= 1;
            max += 1;
        }
        for (int s = 0; s < chart.getSeries().size(); s++) {
            Line line = chart.getSeries().get(s);
            linePaint.setColor(color(line.getColor()));
            Path path = new Path();
            boolean open = false;
            List<Mapping.Point> points = line.getPoints();
            for (int i = 0; i < points.size(); i++) {
                Mapping.Point point = points.get(i);
                float x = count == 1 ? (left + right) / 2 : left + i * (right - left) / (count - 1);
                if (s == 0 && point.getX() != null) {
                    canvas.drawText(point.getX(), x, bottom + dp(14), textPaint);
                }
                if (point.getValue() == null) {
                    open = false;
                    continue;
                }
                float y = (float) (bottom - (point.getValue().doubleValue() - min) / (max - min) * (bottom - top));
                if (open) {
                    path.lineTo(x, y);
                } else {
                    path.moveTo(x, y);
                    open = true;
                }
                if (line.hasMarkers()) {
                    linePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, dp(3), linePaint);
                }
            }
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, linePaint);
        }
    }

    private static int color(String color) {
        try {
            return color != null ? Color.parseColor(color) : Color.DKGRAY;
        } catch (IllegalArgumentException e) {
            return Color.DKGRAY;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
