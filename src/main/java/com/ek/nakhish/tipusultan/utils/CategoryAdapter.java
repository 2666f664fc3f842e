/*
 * Binds a list of CategoryModle rows to a ListView, one TextView per row showing the title.
 * getView reuses a recycled row when one is given, otherwise it inflates row_category. Each row
 * gets a click listener that starts DetailActivity with the entire list under "CAT_LIST" and the
 * tapped position under "index", so the detail screen can page past the tapped item.
 */
package com.ek.nakhish.tipusultan.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ek.nakhish.tipusultan.DetailActivity;
import com.ek.nakhish.tipusultan.R;

import java.util.ArrayList;

/**
 * One row per item showing its title; a tap opens DetailActivity on that item of the whole list.
 */
public class CategoryAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept as passed, not copied; this same list object is put into every detail intent.
     */
    private final ArrayList<CategoryModle> list;

    public CategoryAdapter(Context context, ArrayList<CategoryModle> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the row's database id, not its position.
        return list.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast needs row_category's root to be a TextView. A recycled row is given a new title
        // and a new listener, so it never keeps an old position.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_category, parent, false));
        row.setText(list.get(position).getTitle());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("CAT_LIST", list);
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        });
        return row;
    }
}
