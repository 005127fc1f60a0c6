/*
 * The counter and the rating flag are strings read and written through GlobalGS, so each call to
 * onCreate both bumps the count and decides whether to prompt. Accepting records the flag and
 * opens the app's store page. "Later" records nothing, so the dialog returns on the next launch.
 */
package com.cynovio.thisapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cynovio.thisapp.R;

/**
 * Counts launches in the default preferences and, from the LAUNCHES_UNTIL_PROMPT-th launch on,
 * asks for a rating until "rating" is "1".
 */
public class RateMyApp {
    public static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void onCreate(final Activity activity) {
        // A missing count reads as 0: the first launch stores 1, and the third stores 3 and is the
        // first to prompt.
        int launches = GlobalGS.gsInt(activity, "launch_count", "0") + 1;
        GlobalGS.ss(activity, "launch_count", String.valueOf(launches));
        if (launches < LAUNCHES_UNTIL_PROMPT || GlobalGS.gs(activity, "rating", "0").equals("1")) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_app)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_app, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GlobalGS.ss(activity, "rating", "1");
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
