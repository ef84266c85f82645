package task;

/**
 * An abstract class that can be used to abstract task execution.
 */
public abstract class TaskExecutor {
    /**
     * Executes the given {@code runnable} in a main thread.
     *
     * @param runnable The runnable to be called in the main thread.
     */
    public abstract void postToMainThread(Runnable runnable);

    /**
     * Checks whether the method is called in the main thread.
     */
    public abstract boolean isMainThread();

    /**
     * Executes the given {@code runnable} on a disk IO thread.
     */
    public abstract void executeOnDiskIO(Runnable runnable);
}
