package common;

import gmscommon.VersionLookup;
import gmstasks.TaskImpl;
import mlcommon.BackgroundExecutor;

/**
 * Logs the events of one library; its version is looked up in the background.
 */
public final class EventLogger {
    public final String libraryName;
    public final TaskImpl versionTask = new TaskImpl();

    public EventLogger(String libraryName) {
        this.libraryName = libraryName;
        BackgroundExecutor.INSTANCE.execute(() -> versionTask.setResult(VersionLookup.instance.versionOf(libraryName)));
    }
}
