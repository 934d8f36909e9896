// Stand-in for the feedback service the feedback screen reports to, which can't be had here:
// it only logs what it is sent.
package feedback;

import android.util.Log;

public class FeedbackSender {
    private static final FeedbackSender instance = new FeedbackSender();

    public static FeedbackSender getInstance() {
        return instance;
    }

    public void send(String title, String content) {
        Log.i("FeedbackSender", title + ": " + content);
    }
}
