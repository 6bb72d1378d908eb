/*
 * Shows city names from a caller-owned list of CityTable, one list_item row each. Rows are
 * recycled: a ViewHolder kept in the view's tag saves the findViewById calls on reuse.
 */
package com.mimeren.funStreet.weight.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.db.CityTable;

import java.util.ArrayList;

/**
 * 城市搜索结果，行同城市列表（不显示字母）
 */
public class ResultListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CityTable> mList;
    private LayoutInflater mInflater;

    public ResultListAdapter(Context context, ArrayList<CityTable> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow the list order and are not tied to a city.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the row root's layout params are not applied.
            convertView = mInflater.inflate(R.layout.list_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Hidden on every bind, not only on inflate, so search results never show the letter
        // header that list_item carries.
        mViewHolder.mAlpha.setVisibility(View.GONE);
        mViewHolder.mName.setText(mList.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView mAlpha;
        TextView mName;
        ViewHolder(View view) {
            mAlpha = (TextView) view.findViewById(R.id.alpha);
            mName = (TextView) view.findViewById(R.id.name);
        }
    }
}
