/*
 * Shows an error overlay whose view model listens for UVPAPI events of type 9 and turns the
 * carried UVPError into a display message. The component adds only the binding storage and exposes
 * the error last stored by the view model.
 */
package app.player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;

import app.fullscreen.BindingIdResources;
import app.fullscreen.PlayerAdapter;
import app.videoplayer.databinding.ErrorOverlayBinding;

public final class ErrorComponent extends BaseComponent<ErrorOverlayBinding> {

    @Nullable
    @Override
    public ErrorOverlayBinding getBindingOrNull() {
        return binding;
    }

    @Override
    public void setBinding(@Nullable ErrorOverlayBinding binding) {
        this.binding = binding;
    }

    public static final class ErrorViewModel extends BaseViewModel {

        @NonNull
        @Override
        public Integer[] getSubscribedEvents() {
            // Replaces the base list instead of extending it, so this view model reacts to type 9
            // alone.
            return new Integer[]{9};
        }

        @Override
        public void handleEvent(@NonNull UVPEvent event) {
            super.handleEvent(event);
            if (event.getType() == 9) {
                UVPError error = event.getError();
                // The message becomes null when the event carries no error.
                this.message = error != null ? error.getMessage() : null;
                // For error class 100 the error is stored and the exception's localized message
                // appended, so "Playback failed" with "timeout" becomes "Playback failed
                // (timeout)"; other classes update only the message and leave any earlier stored
                // error in place.
                if (error != null && 100 == error.getErrorClass()) {
                    this.error = error;
                    this.message = this.message + " (" + error.getException().getLocalizedMessage() + ")";
                }

                // A single notification under ERROR, sent after both fields are updated.
                this.notifyPropertyChanged(BindingIdResources.ERROR);
            }

        }

        @Nullable
        public final UVPError getError() {
            return this.error;
        }

        private UVPError error;

        @Nullable
        public final String getMessage() {
            return this.message;
        }

        private String message;


        public static final class ErrorViewModelCompanion {
            private ErrorViewModelCompanion() {
            }
        }

        public static final ErrorViewModel.ErrorViewModelCompanion Companion = new ErrorViewModel.ErrorViewModelCompanion();

        public ErrorViewModel(@NonNull Context context, @NonNull String playerId, @NonNull PlayerAdapter playerAdapter) {
            super(context, playerId, playerAdapter);
        }
    }

    @NonNull
    @Override
    public ErrorViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    private final ErrorViewModel viewModel;

    public ErrorComponent(@NonNull Context context, @NonNull String playerId, @NonNull PlayerAdapter playerAdapter) {
        super(context, playerId, playerAdapter);
        this.viewModel = new ErrorComponent.ErrorViewModel(context, playerId, playerAdapter);
    }

    public final UVPError getError() {
        // Only class 100 errors are stored by the view model, so this stays null until one
        // arrives.
        return this.getViewModel().getError();
    }

    /**
     * Inflated with no parent; setParentView attaches its root.
     */
    ErrorOverlayBinding binding = ErrorOverlayBinding.inflate(this.getInflater(), null, false);

}
