// Stand-in for the analytics tracker (see README): it logs each call and sends nothing.
package analytics;

import android.util.Log;

public class Tracker {
    private static final String TAG = "Tracker";

    public void trackPageView(String path) {
        Log.i(TAG, "page view " + path);
    }

    public void trackEvent(String category, String action, int value) {
        Log.i(TAG, "event " + category + " " + action + " " + value);
    }
}
