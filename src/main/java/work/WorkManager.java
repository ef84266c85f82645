/*
 * Entry point for scheduling background work. Static methods hand off to WorkManagerImpl for setup
 * and access, abstract methods take lists of requests, and single-request overloads wrap their
 * argument in a one-element list and call the list version, so subclasses implement only the list
 * forms.
 */
package work;

import android.content.Context;
import androidx.work.Configuration;
import impl.WorkManagerImpl;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public abstract class WorkManager {

    /**
     * Returns whatever WorkManagerImpl gives for the context; initialize may need to run first for
     * a configured instance.
     */
    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public static void initialize(Context context, Configuration configuration) {
        WorkManagerImpl.initialize(context, configuration);
    }

    public abstract WorkContinuation enqueueUniqueWork(
            String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy,
            List<OneTimeWorkRequest> work);

    /**
     * Final, so subclasses cannot change how one request becomes a list; the list passed on is
     * immutable and holds exactly one element.
     */
    public final WorkContinuation enqueueUniqueWork(
            String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy,
            OneTimeWorkRequest work) {
        return enqueueUniqueWork(
                uniqueWorkName,
                existingWorkPolicy,
                Collections.singletonList(work));
    }

    public abstract Operation cancelUniqueWork(String uniqueWorkName);

    public abstract Operation enqueue(List<? extends WorkRequest> requests);

    /**
     * Same wrapping as above, for non-unique work.
     */
    public final Operation enqueue(WorkRequest work) {
        return enqueue(Collections.singletonList(work));
    }

    public abstract Operation enqueueUniquePeriodicWork(
            String uniqueWorkName,
            ExistingWorkPolicy existingPeriodicWorkPolicy,
            List<OneTimeWorkRequest> work);

    /**
     * Unlike the other single-request overloads this one is not final, so a subclass may override
     * it instead of relying on the list version.
     */
    public Operation enqueueUniquePeriodicWork(
            String uniqueWorkName,
            ExistingWorkPolicy existingPeriodicWorkPolicy,
            OneTimeWorkRequest work) {
        return enqueueUniquePeriodicWork(
                uniqueWorkName,
                existingPeriodicWorkPolicy,
                Collections.singletonList(work));
    }
}
