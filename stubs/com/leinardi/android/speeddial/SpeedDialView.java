// Stand-in for the speed-dial library's SpeedDialView: a column that shows each added action as
// a row of its label and tinted icon in their colours, and hands the tapped item to the listener.
package com.leinardi.android.speeddial;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SpeedDialView extends LinearLayout {
    private OnActionSelectedListener listener;

    public interface OnActionSelectedListener {
        /** Returns true to keep the speed dial open. */
        boolean onActionSelected(SpeedDialActionItem actionItem);
    }

    public SpeedDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnActionSelectedListener(OnActionSelectedListener listener) {
        this.listener = listener;
    }

    public void addActionItem(final SpeedDialActionItem item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setId(item.id);
        TextView label = new TextView(getContext());
        label.setText(item.label);
        label.setTextColor(item.labelColor);
        label.setBackgroundColor(item.labelBackgroundColor);
        ImageView fab = new ImageView(getContext());
        fab.setImageResource(item.fabImageResource);
        fab.setImageTintList(ColorStateList.valueOf(item.fabImageTintColor));
        fab.setBackgroundColor(item.fabBackgroundColor);
        row.addView(label);
        row.addView(fab);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionSelected(item);
                }
            }
        });
        addView(row);
    }
}
