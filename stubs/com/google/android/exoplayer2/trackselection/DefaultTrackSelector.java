// Stand-in for ExoPlayer 2.11 (DefaultTrackSelector, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for ExoPlayer 2.11 (DefaultTrackSelector), which is not served: only the members the player library calls.
 * Keeps the parameters the player sets; the stand-in engine plays its first track of each type.
 */
public class DefaultTrackSelector extends MappingTrackSelector {

    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;

        /**
         * Keeps the caller's array as given, whereas ExoPlayer copies the track indices and sorts
         * them.
         */
        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }
    }

    public static final class Parameters {
        public final int maxVideoWidth;
        public final int maxVideoHeight;
        public final int maxVideoBitrate;
        public final int maxVideoFrameRate;
        public final String preferredTextLanguage;
        public final Set<Integer> disabledRenderers;
        public final Map<Integer, SelectionOverride> selectionOverrides;

        private Parameters(ParametersBuilder builder) {
            maxVideoWidth = builder.maxVideoWidth;
            maxVideoHeight = builder.maxVideoHeight;
            maxVideoBitrate = builder.maxVideoBitrate;
            maxVideoFrameRate = builder.maxVideoFrameRate;
            preferredTextLanguage = builder.preferredTextLanguage;
            disabledRenderers = new HashSet<>(builder.disabledRenderers);
            selectionOverrides = new HashMap<>(builder.selectionOverrides);
        }

        public ParametersBuilder buildUpon() {
            ParametersBuilder builder = new ParametersBuilder((Context) null);
            builder.maxVideoWidth = maxVideoWidth;
            builder.maxVideoHeight = maxVideoHeight;
            builder.maxVideoBitrate = maxVideoBitrate;
            builder.maxVideoFrameRate = maxVideoFrameRate;
            builder.preferredTextLanguage = preferredTextLanguage;
            builder.disabledRenderers.addAll(disabledRenderers);
            builder.selectionOverrides.putAll(selectionOverrides);
            return builder;
        }
    }

    public static final class ParametersBuilder {
        private int maxVideoWidth = Integer.MAX_VALUE;
        private int maxVideoHeight = Integer.MAX_VALUE;
        private int maxVideoBitrate = Integer.MAX_VALUE;
        private int maxVideoFrameRate = Integer.MAX_VALUE;
        private String preferredTextLanguage;
        private final Set<Integer> disabledRenderers = new HashSet<>();
        private final Map<Integer, SelectionOverride> selectionOverrides = new HashMap<>();

        public ParametersBuilder(Context context) {
        }

        public ParametersBuilder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            return this;
        }

        public ParametersBuilder setMaxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public ParametersBuilder setMaxVideoFrameRate(int maxVideoFrameRate) {
            this.maxVideoFrameRate = maxVideoFrameRate;
            return this;
        }

        public ParametersBuilder setPreferredTextLanguage(String preferredTextLanguage) {
            this.preferredTextLanguage = preferredTextLanguage;
            return this;
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) {
                disabledRenderers.add(rendererIndex);
            } else {
                disabledRenderers.remove(rendererIndex);
            }
            return this;
        }

        /**
         * The groups argument is ignored, so each renderer holds one override whatever its tracks.
         * ExoPlayer keys overrides by renderer and track groups, and applies one only while the
         * renderer's groups match.
         */
        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            selectionOverrides.put(rendererIndex, override);
            return this;
        }

        public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
            selectionOverrides.remove(rendererIndex);
            return this;
        }

        public Parameters build() {
            return new Parameters(this);
        }
    }

    private Parameters parameters = new ParametersBuilder((Context) null).build();

    public DefaultTrackSelector(Context context, AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }

    public Parameters getParameters() {
        return parameters;
    }

    /**
     * Only stores the parameters. ExoPlayer also rejects null and reselects tracks when the
     * parameters change.
     */
    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public void setParameters(ParametersBuilder parametersBuilder) {
        this.parameters = parametersBuilder.build();
    }

    public ParametersBuilder buildUponParameters() {
        return parameters.buildUpon();
    }
}
