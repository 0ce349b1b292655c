package failures;

import android.util.Log;

import gmstasks.FailureListener;

/**
 * Logs the error of a failed task.
 */
public final class FailureLogger implements FailureListener {
    public FailureLogger(int kind) {
    }

    @Override
    public void onFailure(Exception error) {
        Log.e("FailureLogger", "Task failed", error);
    }
}
