/*
 * Lets a component change the alpha of the spacer view inside its player controls binding;
 * MediaControlsComponent forwards setAlpha to AlphaControlImpl.applyAlpha.
 */
package app.player;

import android.view.View;

import app.videoplayer.databinding.PlayerControlsBinding;

public interface AlphaControl extends BindingProvider {
    void setAlpha(float alpha);

    public static final class AlphaControlImpl {
        public static void applyAlpha(AlphaControl self, float targetAlpha) {
            // Does nothing when the controls binding or its spacer is null, for example after the
            // component was detached.
            PlayerControlsBinding binding = self.getViewBinding();
            View spacer = (binding != null ? binding.spacer : null);
            if (spacer != null) {
                spacer.setAlpha(targetAlpha);
            }

        }
    }
}
