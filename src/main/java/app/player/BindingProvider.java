/*
 * Gives the margin and alpha helpers a component's nested player controls binding, which may be
 * null.
 */
package app.player;

import androidx.annotation.Nullable;

import app.videoplayer.databinding.PlayerControlsBinding;

public interface BindingProvider {
    @Nullable
    public abstract PlayerControlsBinding getViewBinding();
}
