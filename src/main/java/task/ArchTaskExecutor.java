/*
 * Routes main-thread and disk-IO work through one swappable delegate. Two static Executor adapters
 * look up the singleton on every execute call, so they always forward to whatever delegate the
 * singleton currently holds.
 */
package task;

import java.util.concurrent.Executor;

/**
 * Singleton {@link TaskExecutor} that forwards all calls to a delegate, which is a
 * {@link DefaultTaskExecutor}.
 */
@SuppressWarnings("WeakerAccess")
public class ArchTaskExecutor extends TaskExecutor{
    public static final Executor IO_THREAD_EXECUTOR;
    public static final Executor MAIN_THREAD_EXECUTOR;
    static {
        // getInstance() is called per command, not captured once, so a delegate replaced later is
        // still picked up.
        IO_THREAD_EXECUTOR = new Executor() {
            @Override
            public void execute(Runnable command) {
                getInstance().executeOnDiskIO(command);
            }
        };
        MAIN_THREAD_EXECUTOR = new Executor() {
            @Override
            public void execute(Runnable command) {
                getInstance().postToMainThread(command);
            }
        };
    }

    public TaskExecutor defaultTaskExecutor;
    /**
     * Every override forwards to this field; since it is public, assigning another TaskExecutor
     * redirects all calls.
     */
    public TaskExecutor mDelegate;

    public static Executor getMainThreadExecutor() {
        return MAIN_THREAD_EXECUTOR;
    }

    /**
     * volatile so a thread that sees a non-null value in getInstance() also sees the fully
     * constructed object.
     */
    public static volatile ArchTaskExecutor sInstance;

    public ArchTaskExecutor() {
        // Both fields start as the same DefaultTaskExecutor.
        mDelegate = defaultTaskExecutor = new DefaultTaskExecutor();
    }

    /**
     * Returns an instance of the task executor.
     *
     * @return The singleton ArchTaskExecutor.
     */
    public static ArchTaskExecutor getInstance() {
        // Fast path without locking once the instance exists; the second null check inside the
        // lock stops two threads both creating one.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mDelegate.executeOnDiskIO(runnable);
    }
}
