// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which is not served by any package
// registry this build can reach. Written from the app's calls: a ListView that wraps each row of
// the app's adapter together with the buttons of a SwipeMenu built by the menu creator. Swiping a
// row to the left opens its menu (swiping it right closes it); tapping a button calls the menu
// item listener with the row position and the button's index, and closes the menu unless the
// listener returns true. openMenu(int) opens a row's menu the way a swipe does.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private OnSwipeListener swipeListener;
    private OnMenuStateChangeListener menuStateChangeListener;
    private int openPosition = INVALID_POSITION;
    private int touchSlop;
    private float downX, downY;
    private int touchPosition = INVALID_POSITION;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.menuStateChangeListener = listener;
    }

    /** Shows the menu of the row at position (closing any other), as a left swipe does. */
    public void openMenu(int position) {
        if (position == openPosition) {
            return;
        }
        closeMenu();
        openPosition = position;
        Row row = rowAt(position);
        if (row != null) {
            row.showMenu(true);
        }
        if (menuStateChangeListener != null) {
            menuStateChangeListener.onMenuOpen(position);
        }
    }

    private void closeMenu() {
        if (openPosition == INVALID_POSITION) {
            return;
        }
        int position = openPosition;
        openPosition = INVALID_POSITION;
        Row row = rowAt(position);
        if (row != null) {
            row.showMenu(false);
        }
        if (menuStateChangeListener != null) {
            menuStateChangeListener.onMenuClose(position);
        }
    }

    private Row rowAt(int position) {
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof Row ? (Row) child : null;
    }

    private void onMenuItemClicked(int position, SwipeMenu menu, int index) {
        boolean keepOpen = menuItemClickListener != null
                && menuItemClickListener.onMenuItemClick(position, menu, index);
        if (!keepOpen) {
            closeMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            touchPosition = pointToPosition((int) downX, (int) downY);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(ev)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    // Only the finger's total horizontal travel when it lifts decides the outcome
                    // here. More than the touch slop to the left opens the menu, and more than the
                    // slop to the right closes it. The row never follows the finger and fling
                    // speed plays no part, unlike the library, whose row content slides with the
                    // drag and snaps open or shut with an animation.
                    endSwipe(ev.getActionMasked() == MotionEvent.ACTION_UP ? ev.getX() - downX : 0);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** True once the gesture is a horizontal swipe over a row. */
    private boolean startSwipe(MotionEvent ev) {
        if (swiping) {
            return true;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (touchPosition == INVALID_POSITION || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        swiping = true;
        // The list stops treating this gesture as a tap or a vertical scroll.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (swipeListener != null) {
            swipeListener.onSwipeStart(touchPosition);
        }
        return true;
    }

    private void endSwipe(float dx) {
        swiping = false;
        if (dx < -touchSlop) {
            openMenu(touchPosition);
        } else if (dx > touchSlop && touchPosition == openPosition) {
            closeMenu();
        }
        if (swipeListener != null) {
            swipeListener.onSwipeEnd(touchPosition);
        }
    }

    /** The app's adapter, each row wrapped in a Row with its menu. */
    private class MenuAdapter implements WrapperListAdapter {

        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
            row.setContent(inner.getView(position, row.content, row));
            row.bind(position);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }

    /** One list row: the app's row view with the menu buttons over its right end. */
    private class Row extends FrameLayout {

        View content;
        private final LinearLayout menuView;
        private SwipeMenuCreator builtWith;
        private SwipeMenu menu;
        private int position;

        Row(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            menuView.setVisibility(GONE);
            addView(menuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (!(lp instanceof FrameLayout.LayoutParams)) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            addView(view, 0, lp);
        }

        void bind(int position) {
            this.position = position;
            showMenu(position == openPosition);
        }

        void showMenu(boolean show) {
            if (show && builtWith != menuCreator) {
                buildMenu();
            }
            // The menu appears or vanishes at once, drawn over the right end of the row while the
            // row's content stays where it is. In the library, the content is pushed aside and the
            // menu slides in beside it.
            menuView.setVisibility(show && menu != null ? VISIBLE : GONE);
        }

        private void buildMenu() {
            menuView.removeAllViews();
            builtWith = menuCreator;
            menu = null;
            if (menuCreator == null) {
                return;
            }
            menu = new SwipeMenu();
            menuCreator.create(menu);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(getContext());
                button.setText(item.getTitle());
                button.setGravity(Gravity.CENTER);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                if (item.getBackground() != null) {
                    button.setBackground(item.getBackground());
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemClicked(position, menu, index);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(
                        item.getWidth() > 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }
}
