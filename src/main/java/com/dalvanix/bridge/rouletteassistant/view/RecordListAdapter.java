/*
 * Feeds a list of pockets to a list view, creating or recycling one row view per position and
 * filling it from the pocket at that position.
 */
package com.dalvanix.bridge.rouletteassistant.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dalvanix.bridge.rouletteassistant.R;
import com.dalvanix.bridge.rouletteassistant.e.TaggedPocket;

import java.util.LinkedList;

public class RecordListAdapter extends ArrayAdapter
{
    private Activity activity;
    private LinkedList records;

    public RecordListAdapter(Activity activity, int listItemId, LinkedList records)
    {
        super(activity, listItemId, records);
        this.activity = activity;
        this.records = records;
    }

    @Override
    public View getView(int position, View recordItemView, ViewGroup listView)
    {
        RecordListItemView itemView;
        // A null view means no row is available for reuse, so one is inflated; the layout's root
        // must be a RecordListItemView or the cast throws.
        if (recordItemView == null)
        {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = (RecordListItemView) inflater.inflate(R.layout.record_list_row, null);
        }
        else
        {
            itemView = (RecordListItemView) recordItemView;
        }
        TaggedPocket record = (TaggedPocket) records.get(position);
        // A null entry leaves a recycled row showing whatever it showed before.
        if (record != null)
        {
            itemView.showRecord(record);
        }
        return itemView;
    }
}
