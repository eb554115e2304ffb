/*
 * Feeds a list of strings to a ListView, one row per string. Each row is inflated from
 * sound_model, and its string is written into the row's text1 view.
 */
package com.renreria.applause.soundeffect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SoundAdapter extends BaseAdapter {

    private static final String LOG_TAG = "SoundAdapter";

    private ArrayList<String> items;
    private Context context_;

    public SoundAdapter(

            Context context, ArrayList<String> items) {
        this.context_ = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so MainActivity's click listener receives the same
        // number as both position and id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A null view means there is no recycled row to reuse, so one is inflated; otherwise the
        // old row is reused and only its text is replaced.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context_
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.sound_model, null);
        }

        TextView text_view = view.findViewById(R.id.text1);
        text_view.setText(items.get(position));

        return view;
    }

}
