// Stand-in for the WheelView picker (com.wx.wheelview), which is not served by any package
// registry this build can reach. Written from the app's calls: a vertical list of wheelSize rows
// whose middle row is the selection. Scrolling settles a row into the middle, tapping a row
// (when clickable) reports the click and moves that row to the middle; each new selection goes to
// the selected listener. After setWheelData the first row is selected and reported once, posted,
// so a listener set right after the data still receives it. Looping is not done (the app only
// turns it off). setSelection(int) is how a run moves a wheel.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.SimpleWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {

    public enum Skin { Holo }

    public interface OnWheelItemClickListener {
        void onItemClick(int position, Object o);
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private int rowHeight;
    private int wheelSize = 3;
    private SimpleWheelAdapter adapter;
    private List<T> data = new ArrayList<T>();
    private Skin skin;
    private boolean wheelClickable;
    private int currentPosition = -1;
    private OnWheelItemClickListener clickListener;
    private OnWheelItemSelectedListener<T> selectedListener;
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                SimpleWheelAdapter.ROW_HEIGHT_DP, getResources().getDisplayMetrics());
        linePaint.setColor(Color.parseColor("#33B5E5"));
        linePaint.setStrokeWidth(Math.max(2, rowHeight / 20));
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setClipToPadding(false);
        updatePadding();
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!wheelClickable) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.onItemClick(position, data.get(position));
                }
                setSelection(position);
            }
        });
    }

    public void setWheelAdapter(SimpleWheelAdapter adapter) {
        this.adapter = adapter;
        adapter.setData(data);
        setAdapter(adapter);
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        updatePadding();
        requestLayout();
    }

    public void setWheelData(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        if (adapter != null) {
            adapter.setData(data);
        }
        currentPosition = data.isEmpty() ? -1 : 0;
        super.setSelectionFromTop(0, getPaddingTop());
        post(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setLoop(boolean loop) {
        // The wheel does not loop; the app only ever passes false.
    }

    public void setWheelClickable(boolean clickable) {
        this.wheelClickable = clickable;
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.selectedListener = listener;
    }

    /** Moves the given row into the middle and reports it as the selection. */
    @Override
    public void setSelection(int position) {
        if (data.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, data.size() - 1));
        super.setSelectionFromTop(position, getPaddingTop());
        currentPosition = position;
        report();
    }

    private void report() {
        if (selectedListener != null && currentPosition >= 0 && currentPosition < data.size()) {
            selectedListener.onItemSelected(currentPosition, data.get(currentPosition));
        }
    }

    /** After a scroll: the row nearest the middle is selected and eased into place. */
    private void settle() {
        int count = getChildCount();
        if (count == 0 || data.isEmpty()) {
            return;
        }
        int middle = getPaddingTop() + rowHeight / 2;
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - middle);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        int position = getFirstVisiblePosition() + best;
        if (Math.abs(getChildAt(best).getTop() - getPaddingTop()) > 1) {
            smoothScrollToPositionFromTop(position, getPaddingTop(), 150);
        }
        if (position != currentPosition) {
            currentPosition = position;
            report();
        }
    }

    private void updatePadding() {
        int pad = (wheelSize / 2) * rowHeight;
        setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(wheelSize * rowHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == Skin.Holo) {
            int top = getPaddingTop();
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, linePaint);
        }
    }
}
