/*
 * Shows a list of books as one two-line row per book, with the title on the first line and the
 * author on the second, using the platform's simple_list_item_2 layout. setData replaces the whole
 * list and redraws every row.
 */
package com.welberel.read.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberel.read.bean.RankBean;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 until setData is called.
     */
    private List<RankBean.RankingBean.BooksBean> mData = new ArrayList<>();

    /**
     * Keeps the given list itself rather than a copy and refreshes all rows; a null list would
     * make getItemCount throw.
     */
    public void setData(List<RankBean.RankingBean.BooksBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built as an empty anonymous subclass because RecyclerView.ViewHolder is abstract; rows
        // are looked up by id at bind time instead of being cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(mData.get(position).getTitle());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(mData.get(position).getAuthor());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
