// Stand-in for ExoPlayer 2.11 (SubtitleView, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer 2.11 (SubtitleView), which is not served: only the members the player library calls.
 * Shows the text of the current cues in one text view at the bottom.
 */
public class SubtitleView extends FrameLayout implements TextOutput {

    public static final float DEFAULT_TEXT_SIZE_FRACTION = 0.0533f;

    private final TextView textView;
    private List<Cue> cues = new ArrayList<>();
    private CaptionStyleCompat style = CaptionStyleCompat.DEFAULT;
    private float fractionalTextSize = DEFAULT_TEXT_SIZE_FRACTION;
    private boolean applyEmbeddedStyles = true;

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        applyStyle();
    }

    @Override
    public void onCues(List<Cue> cues) {
        setCues(cues);
    }

    public void setCues(List<Cue> cues) {
        this.cues = cues != null ? new ArrayList<>(cues) : new ArrayList<Cue>();
        StringBuilder text = new StringBuilder();
        for (Cue cue : this.cues) {
            if (cue.text != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(cue.text);
            }
        }
        textView.setText(text);
    }

    public List<Cue> getCues() {
        return cues;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setStyle(CaptionStyleCompat style) {
        this.style = style;
        applyStyle();
    }

    /**
     * Always sets the fixed default style, whereas ExoPlayer reads the user's system caption
     * settings.
     */
    public void setUserDefaultStyle() {
        setStyle(CaptionStyleCompat.DEFAULT);
    }

    /**
     * The size is only stored and never applied to the text view. ExoPlayer sizes the text as this
     * fraction of the view height.
     */
    public void setFractionalTextSize(float fractionOfHeight) {
        this.fractionalTextSize = fractionOfHeight;
    }

    public void setUserDefaultTextSize() {
        setFractionalTextSize(DEFAULT_TEXT_SIZE_FRACTION);
    }

    public void setApplyEmbeddedStyles(boolean applyEmbeddedStyles) {
        this.applyEmbeddedStyles = applyEmbeddedStyles;
    }

    /**
     * Window color and edge settings are not drawn.
     */
    private void applyStyle() {
        textView.setTextColor(style.foregroundColor);
        textView.setBackgroundColor(style.backgroundColor);
        if (style.typeface != null) {
            textView.setTypeface(style.typeface);
        }
    }
}
