/*
 * Binds each WAMessages item to a row showing its mobile, message and date, reusing recycled rows.
 * Each row's delete control removes that message through FBClass.MessageDelete and then from the
 * adapter, which refreshes the list.
 */
package com.cynovio.thisapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cynovio.thisapp.R;
import com.cynovio.thisapp.model.WAMessages;
import com.cynovio.thisapp.utils.FBClass;

import java.util.List;

/**
 * One row a stored message: its mobile, message and date, and a delete control that removes the
 * message from the store and the row from the list.
 */
public class WAMessageAdapter extends ArrayAdapter<WAMessages> {
    private final int layout;

    public WAMessageAdapter(Context context, List<WAMessages> messages, int layout) {
        super(context, layout, messages);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        final WAMessages message = getItem(position);
        ((TextView) row.findViewById(R.id.tv_mobile)).setText(message.getMobile());
        ((TextView) row.findViewById(R.id.tv_message)).setText(message.getMessage());
        ((TextView) row.findViewById(R.id.tv_dated)).setText(message.getDated());
        // The listener is set on every bind, so a recycled row deletes the message it now shows
        // rather than the one it showed before.
        row.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FBClass.MessageDelete(message);
                // ArrayAdapter.remove also takes the item out of the list passed to the
                // constructor and notifies the list view.
                remove(message);
            }
        });
        return row;
    }
}
