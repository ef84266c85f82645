package work;

import androidx.work.Operation;

/**
 * A chain of {@link WorkRequest}s that can be enqueued.
 */

public abstract class WorkContinuation {

    /**
     * Enqueues all the {@link WorkRequest}s for execution.
     *
     * @return the {@link Operation} of the enqueue
     */
    public abstract Operation enqueue();
}
