/*
 * Concrete EventDistributor2 that keeps every default logging hook, so PlayerAdapter can
 * instantiate it.
 */
package app.fullscreen;

import android.content.Context;

public final class PlayerEventDistributor extends EventDistributor2 {
    public PlayerEventDistributor(Context context, String playerId) {
        super(context, playerId);
    }
}
