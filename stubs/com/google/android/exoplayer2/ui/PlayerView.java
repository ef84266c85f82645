// Stand-in for ExoPlayer's com.google.android.exoplayer2.ui.PlayerView (the renderer is not rebuilt):
// a plain frame that the onboarding and dynamic image layouts hold; nothing plays in it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
