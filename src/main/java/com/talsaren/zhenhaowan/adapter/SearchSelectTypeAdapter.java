/*
 * Supplies the items of a search-type selector from a list of beans, one row per bean name. The
 * closed view shows just the name with its icon hidden. The drop-down view shows an icon and hides
 * the arrow. Both inflate the same layout and reuse recycled views through a holder stored in the
 * view's tag.
 */
package com.talsaren.zhenhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.SearchSelectTypeBean;

import java.util.ArrayList;

public class SearchSelectTypeAdapter extends BaseAdapter {
    private int mLayoutId;
    private Context mContext;
    private ArrayList<SearchSelectTypeBean> mBeans;

    public SearchSelectTypeAdapter(Context context, ArrayList<SearchSelectTypeBean> mBeans) {
        this.mContext = context;
        this.mBeans = mBeans;
    }

    public int getCount() {
        return mBeans.size();
    }


    public Object getItem(int position) {
        return mBeans.get(position);
    }


    public long getItemId(int position) {
        return position;
    }

    /**
     * Renders the selected item in its closed state, so the type icon is hidden and only the name
     * is set.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On a fresh inflate the ViewHolder constructor stores itself as the view's tag, so the
        // getTag read that follows works for both new and recycled views.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_search_select, null);
            holder = new ViewHolder(convertView);
        }
        holder = (ViewHolder) convertView.getTag();
        holder.mImageView.setVisibility(View.GONE);
        holder.name.setText(mBeans.get(position).getName());
        return convertView;
    }

    /**
     * Renders each option in the open list, with the arrow hidden and an icon chosen by position.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_search_select, null);
            holder = new ViewHolder(convertView);
        }
        holder = (ViewHolder) convertView.getTag();
        holder.name.setText(mBeans.get(position).getName());
        holder.mIvArrow.setVisibility(View.GONE);
        // Position 0 gets the game icon and every later position gets the gift icon, so the bean
        // order decides which icon each option shows.
        if (position == 0) {
            holder.mImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_search_select_game));
        } else {
            holder.mImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_search_select_gift));
        }
        return convertView;
    }

    /**
     * Caches the name, icon and arrow views of one row so recycled views skip repeated
     * findViewById lookups.
     */
    class ViewHolder {

        TextView name;
        ImageView mImageView;
        ImageView mIvArrow;


        /**
         * The holder attaches itself to the view as its tag, which is how getView and
         * getDropDownView find it again when the view is recycled.
         */
        public ViewHolder(View view) {
            name = view.findViewById(R.id.tv_search_select_type);
            mImageView = view.findViewById(R.id.iv_search_select_type);
            mIvArrow = view.findViewById(R.id.iv_search_select_arrow);
            view.setTag(this);

        }
    }


}
