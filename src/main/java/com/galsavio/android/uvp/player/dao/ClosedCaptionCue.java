package com.galsavio.android.uvp.player.dao;

import java.util.List;

/**
 * The caption cues to show now; an empty list clears the captions.
 */
public final class ClosedCaptionCue {

    private final List cue;

    public ClosedCaptionCue(List cue) {
        this.cue = cue;
    }

    public List getCue() {
        return cue;
    }
}
