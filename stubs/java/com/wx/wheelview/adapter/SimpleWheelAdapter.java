// Stand-in for the WheelView library's text adapter (com.wx.wheelview), which is not served by any
// package registry this build can reach. Written from the app's calls: one centred text row per
// item, showing WheelData.getName() (or the item's text for other types). WheelView hands it the
// data; rows are ROW_HEIGHT_DP high, the same height WheelView uses for its middle row.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wx.wheelview.common.WheelData;

import java.util.ArrayList;
import java.util.List;

public class SimpleWheelAdapter extends BaseAdapter {

    /** Height of one row; WheelView sizes itself and its middle row with the same figure. */
    public static final int ROW_HEIGHT_DP = 40;

    private final Context context;
    private List<?> data = new ArrayList<Object>();

    public SimpleWheelAdapter(Context context) {
        this.context = context;
    }

    /** Called by WheelView.setWheelData. */
    public void setData(List<?> data) {
        this.data = data != null ? data : new ArrayList<Object>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP,
                    context.getResources().getDisplayMetrics());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            row.setTextColor(Color.BLACK);
        }
        Object item = data.get(position);
        row.setText(item instanceof WheelData ? ((WheelData) item).getName() : String.valueOf(item));
        return row;
    }
}
