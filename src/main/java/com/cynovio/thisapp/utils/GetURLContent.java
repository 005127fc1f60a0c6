/*
 * Downloads the text at a URL on a background thread and hands it to a callback on the main
 * thread. doInBackground treats the first parameter as the URL and joins all lines without their
 * line breaks. It returns an empty string when the URL is malformed or cannot be opened, and
 * onPostExecute passes the result to delegate.
 */
package com.cynovio.thisapp.utils;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class GetURLContent extends AsyncTask<String, Void, String> {
    public interface AsyncResponse {
        void onCompleted(String result);
    }

    public AsyncResponse delegate = null;

    public GetURLContent(AsyncResponse asyncResponse) {
        delegate = asyncResponse;
    }

    @Override
    protected String doInBackground(String... params) {
        // Only the first parameter is used; any extra URLs passed to execute are ignored.
        String urlString = params[0];
        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
      GlobalSettings.Log(e);
        }
        BufferedReader reader = null;
        if (url != null) {
            try {
                reader = new BufferedReader(new InputStreamReader(url.openStream()));
            } catch (IOException e) {
               GlobalSettings.Log(e);
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        if (reader != null) {
            try {
                // readLine strips line endings and none are added back, so a body of "a", newline,
                // "b" arrives as "ab".
                while ((line = reader.readLine()) != null){
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
               GlobalSettings.Log(e);
            }
        }
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                GlobalSettings.Log(e);
            }
        }

        return stringBuilder.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread with whatever text doInBackground returned, including an empty
        // string on failure.
        delegate.onCompleted(result);
    }
}
