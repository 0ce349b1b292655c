package common;

import gmstasks.TaskImpl;

public final class TaskUtils {
    private TaskUtils() {
    }

    /** A task that has already failed with error. */
    public static TaskImpl failedTask(Exception error) {
        TaskImpl task = new TaskImpl();
        task.setException(error);
        return task;
    }
}
