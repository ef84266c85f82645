package work;

import android.content.Context;
import androidx.work.Data;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.UUID;

/**
 * A class responsible for updating the progress {@link Data} of a {@link Worker}.
 */
public interface ProgressUpdater {
    /**
     * Updates the progress {@link Data} of the work with the given id.
     *
     * @param context A {@link Context} instance
     * @param id Work specification identifier associated with the {@link Worker}
     * @param data Associated {@link Data}
     * @return A {@link ListenableFuture} of the underlying operation.
     */
    ListenableFuture<Void> setProgressAsync(
            Context context,
            UUID id,
            Data data);
}
