package work;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.ForegroundInfo;
import java.util.UUID;

/**
 * A class responsible for updating the foreground state of a {@link Worker}.
 */
public interface ForegroundUpdater {
    /**
     * Updates the foreground state of the work with the given id.
     *
     * @param context A {@link Context} instance
     * @param id The {@link UUID} of the {@link WorkRequest}
     * @param foregroundInfo The {@link ForegroundInfo} associated with the {@link WorkRequest}
     * @return A {@link ListenableFuture} of the underlying operation.
     */
    ListenableFuture<Void> setForegroundAsync(
            Context context,
            UUID id,
            ForegroundInfo foregroundInfo);
}
