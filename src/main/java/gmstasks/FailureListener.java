package gmstasks;

/**
 * Hears the error of a task that failed.
 */
public interface FailureListener {
    void onFailure(Exception error);
}
