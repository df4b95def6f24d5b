package app.core;

/**
 * One file to delete (TaskDispatcher case 7) and what runs once that is done.
 */
public final class FileDeleteTask {
    public final String directory;
    public final String fileName;
    public final Runnable onFinished;

    public FileDeleteTask(String directory, String fileName, Runnable onFinished) {
        this.directory = directory;
        this.fileName = fileName;
        this.onFinished = onFinished;
    }

    public void finish() {
        onFinished.run();
    }
}
