// Stand-in for ExoPlayer 2.11 (SimpleExoPlayer, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer 2.11 (SimpleExoPlayer), which is not served: only the members the player library calls.
 * A fake engine that decodes nothing. On prepare it opens the source's uri through the source's data source (each
 * failed load is reported to the source's listeners and retried; the last failure is reported as a source error),
 * then moves from buffering to ready on its looper, plays while
 * playWhenReady is set with the position following the clock, shows side-loaded WebVTT cues at their times and
 * ends after the length its media gives (the sum of an HLS playlist's #EXTINF durations), or {@link #DURATION_MS}
 * for media that give none. Until its media is read its length is unknown ({@link C#TIME_UNSET}), and a seek then
 * is kept as it is, as the engine keeps a pending seek until the timeline is known.
 */
public class SimpleExoPlayer implements Player {

    /** Length of a stream whose media gives none. */
    public static final long DURATION_MS = 30_000;
    /** Time spent buffering after prepare and after a seek. */
    public static final long BUFFERING_MS = 200;
    private static final long TICK_MS = 250;
    /** Retries of a failed load before it becomes a source error (the engine's default for manifests). */
    private static final int MIN_LOADABLE_RETRY_COUNT = 3;

    public static final class Builder {
        private final Context context;
        private final DefaultTrackSelector trackSelector;
        private final Looper looper;
        private final Clock clock;

        /**
         * The renderers factory, load control, bandwidth meter, analytics collector and
         * lazy-preparation flag are taken but never used, and the context is kept but never read,
         * unlike ExoPlayer's builder, which hands them all to the player it builds.
         */
        public Builder(Context context, RenderersFactory renderersFactory, DefaultTrackSelector trackSelector, LoadControl loadControl,
                       BandwidthMeter bandwidthMeter, Looper looper, AnalyticsCollector analyticsCollector, boolean useLazyPreparation,
                       Clock clock) {
            this.context = context;
            this.trackSelector = trackSelector;
            this.looper = looper;
            this.clock = clock;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(trackSelector, looper, clock);
        }
    }

    private static final class TimedCue {
        final long startMs;
        final long endMs;
        final Cue cue;

        TimedCue(long startMs, long endMs, Cue cue) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.cue = cue;
        }
    }

    private final DefaultTrackSelector trackSelector;
    private final Handler handler;
    private final Clock clock;

    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AnalyticsListener> analyticsListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AudioListener> audioListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<TextOutput> textOutputs = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<MetadataOutput> metadataOutputs = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoRendererEventListener> videoDebugListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AudioRendererEventListener> audioDebugListeners = new CopyOnWriteArraySet<>();

    private final Runnable tick = this::onTick;
    private final Runnable ready = this::onReady;

    private MediaSource mediaSource;
    private int preparation;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private boolean released;
    private long positionMs;
    private long playingSinceMs;
    private long durationMs = C.TIME_UNSET;
    private float volume = 1f;
    private int videoScalingMode = 1;
    private int repeatMode;
    private Object surface;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private SeekParameters seekParameters = SeekParameters.EXACT;
    private AudioAttributes audioAttributes;
    private boolean handleAudioBecomingNoisy;
    private Format videoFormat;
    private Format audioFormat;
    private DecoderCounters videoDecoderCounters;
    private DecoderCounters audioDecoderCounters;
    private List<TimedCue> timedCues = new ArrayList<>();
    private List<Cue> shownCues = new ArrayList<>();

    protected SimpleExoPlayer(DefaultTrackSelector trackSelector, Looper looper, Clock clock) {
        this.trackSelector = trackSelector;
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.clock = clock != null ? clock : Clock.DEFAULT;
    }

    // Listeners

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Analytics listeners are kept but never called in this stub, unlike ExoPlayer, which forwards
     * playback events to them through its analytics collector.
     */
    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void setVideoListener(VideoListener listener) {
        videoListeners.clear();
        if (listener != null) {
            videoListeners.add(listener);
        }
    }

    public void addAudioListener(AudioListener listener) {
        audioListeners.add(listener);
    }

    public void addTextOutput(TextOutput listener) {
        textOutputs.add(listener);
    }

    public void setTextOutput(TextOutput output) {
        textOutputs.clear();
        if (output != null) {
            textOutputs.add(output);
        }
    }

    public void addMetadataOutput(MetadataOutput listener) {
        metadataOutputs.add(listener);
    }

    public void setMetadataOutput(MetadataOutput output) {
        metadataOutputs.clear();
        if (output != null) {
            metadataOutputs.add(output);
        }
    }

    public void addVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListeners.add(listener);
    }

    public void setVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListeners.clear();
        if (listener != null) {
            videoDebugListeners.add(listener);
        }
    }

    public void addAudioDebugListener(AudioRendererEventListener listener) {
        audioDebugListeners.add(listener);
    }

    // Playback

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        // The resetState flag is ignored here, unlike ExoPlayer, where it clears the timeline and
        // reports a reset before the new source prepares.
        handler.removeCallbacks(ready);
        handler.removeCallbacks(tick);
        this.mediaSource = mediaSource;
        final int token = ++preparation;
        if (resetPosition) {
            positionMs = 0;
        }
        playing = false;
        setState(STATE_BUFFERING);
        for (Player.EventListener listener : listeners) {
            // The timeline is reported as prepared at once, with one window and before anything is
            // loaded, unlike ExoPlayer, which reports TIMELINE_CHANGE_REASON_PREPARED only once
            // the source has built its timeline.
            listener.onTimelineChanged(new Timeline(1), TIMELINE_CHANGE_REASON_PREPARED);
            listener.onLoadingChanged(true);
        }
        load(token, mainSource(mediaSource), captionSource(mediaSource), 1);
    }

    /**
     * One attempt to load the source on a loader thread. A failed load of the main source is reported to the source's
     * listeners and tried again, as the engine's loader does ({@link #MIN_LOADABLE_RETRY_COUNT} retries, after
     * 0, 1 and 2 s on the looper clock); only the failure after the last retry becomes the player's source error.
     */
    private void load(final int token, final BaseMediaSource main, final SingleSampleMediaSource captions, final int attempt) {
        Thread loader = new Thread(() -> {
            IOException error = null;
            boolean mainFailed = false;
            long length = -1;
            List<TimedCue> cues = new ArrayList<>();
            try {
                if (main != null) {
                    mainFailed = true;
                    length = probe(main);
                    mainFailed = false;
                }
                if (captions != null) {
                    cues = readWebvtt(captions);
                }
            } catch (IOException e) {
                error = e;
            }
            final IOException loadError = error;
            final boolean mainError = error != null && mainFailed;
            final boolean retry = mainError && attempt <= MIN_LOADABLE_RETRY_COUNT;
            final List<TimedCue> loadedCues = cues;
            final long loadedLength = length;
            handler.post(() -> {
                if (token != preparation || released) {
                    return;
                }
                if (loadError == null) {
                    timedCues = loadedCues;
                    durationMs = loadedLength > 0 ? loadedLength : DURATION_MS;
                    handler.postDelayed(ready, BUFFERING_MS);
                    return;
                }
                if (mainError) {
                    main.dispatchLoadError(loadError);
                }
                if (retry) {
                    handler.postDelayed(() -> {
                        if (token == preparation && !released) {
                            load(token, main, captions, attempt + 1);
                        }
                    }, Math.min((attempt - 1) * 1000L, 5000L));
                } else {
                    fail(ExoPlaybackException.createForSource(loadError));
                }
            });
        }, "ExoPlayerStandIn:Loader");
        loader.start();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        updatePlaying();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLoading() {
        // Here this is true exactly while buffering, unlike ExoPlayer, where it tells whether the
        // source is still loading media, which can also hold while ready or playing.
        return playbackState == STATE_BUFFERING;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, durationMs == C.TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
        playingSinceMs = clock.elapsedRealtime();
        for (Player.EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
            playing = false;
            handler.removeCallbacks(tick);
            setState(STATE_BUFFERING);
            handler.postDelayed(ready, BUFFERING_MS);
        }
        for (Player.EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    public void seekToDefaultPosition() {
        seekTo(0);
    }

    public long getCurrentPosition() {
        long position = positionMs;
        if (playing) {
            position += (long) ((clock.elapsedRealtime() - playingSinceMs) * playbackParameters.speed);
        }
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    public long getDuration() {
        return mediaSource != null && playbackState != STATE_IDLE ? durationMs : C.TIME_UNSET;
    }

    public long getBufferedPosition() {
        // Once ready, everything counts as buffered here, so this jumps to the full length, unlike
        // ExoPlayer, which reports how far media has actually been loaded.
        return playbackState == STATE_READY || playbackState == STATE_ENDED ? durationMs : getCurrentPosition();
    }

    public int getBufferedPercentage() {
        return playbackState == STATE_IDLE || durationMs == C.TIME_UNSET ? 0 : (int) (getBufferedPosition() * 100 / durationMs);
    }

    public long getTotalBufferedDuration() {
        return Math.max(0, getBufferedPosition() - getCurrentPosition());
    }

    public void stop() {
        stop(false);
    }

    public void stop(boolean reset) {
        positionMs = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(ready);
        handler.removeCallbacks(tick);
        preparation++;
        if (reset) {
            mediaSource = null;
            positionMs = 0;
        }
        setState(STATE_IDLE);
    }

    public void release() {
        stop(true);
        released = true;
        listeners.clear();
        analyticsListeners.clear();
        videoListeners.clear();
        audioListeners.clear();
        textOutputs.clear();
        metadataOutputs.clear();
        videoDebugListeners.clear();
        audioDebugListeners.clear();
    }

    public void setRepeatMode(int repeatMode) {
        // The mode is only stored, so playback here ends after one pass whatever the mode, and no
        // onRepeatModeChanged is sent, unlike ExoPlayer, which repeats the window or playlist and
        // notifies its listeners.
        this.repeatMode = repeatMode;
    }

    public void setSeekParameters(SeekParameters seekParameters) {
        // These parameters are only stored, and seeks here always land exactly where asked, unlike
        // ExoPlayer, where CLOSEST_SYNC or a tolerance moves the seek to a nearby sync point.
        this.seekParameters = seekParameters;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        positionMs = getCurrentPosition();
        playingSinceMs = clock.elapsedRealtime();
        this.playbackParameters = playbackParameters != null ? playbackParameters : PlaybackParameters.DEFAULT;
        for (Player.EventListener listener : listeners) {
            listener.onPlaybackParametersChanged(this.playbackParameters);
        }
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setAudioAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
        for (AudioListener listener : audioListeners) {
            listener.onAudioAttributesChanged(audioAttributes);
        }
    }

    public void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {
        // The flag is only stored here, unlike ExoPlayer, which pauses playback when the system
        // reports audio becoming noisy while the flag is set.
        this.handleAudioBecomingNoisy = handleAudioBecomingNoisy;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        for (AudioListener listener : audioListeners) {
            listener.onVolumeChanged(volume);
        }
    }

    public float getVolume() {
        return volume;
    }

    // Video output

    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        setOutput(surfaceView);
    }

    public void setVideoTextureView(TextureView textureView) {
        setOutput(textureView);
    }

    public void setVideoSurface(Surface surface) {
        setOutput(surface);
    }

    public void clearVideoSurface() {
        surface = null;
    }

    private void setOutput(Object output) {
        surface = output;
        if (output != null && playbackState == STATE_READY) {
            renderedFirstFrame();
        }
    }

    // Renderers and formats

    public int getRendererCount() {
        // This is always three here, matching getRendererType's video, audio and text, unlike
        // ExoPlayer, which counts the renderers its factory built; the default factory also builds
        // metadata and camera-motion renderers.
        return 3;
    }

    public int getRendererType(int index) {
        return index == 0 ? C.TRACK_TYPE_VIDEO : index == 1 ? C.TRACK_TYPE_AUDIO : C.TRACK_TYPE_TEXT;
    }

    public Format getVideoFormat() {
        return videoFormat;
    }

    public Format getAudioFormat() {
        return audioFormat;
    }

    public DecoderCounters getVideoDecoderCounters() {
        return videoDecoderCounters;
    }

    public DecoderCounters getAudioDecoderCounters() {
        return audioDecoderCounters;
    }

    // Engine

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        updatePlaying();
    }

    private void updatePlaying() {
        boolean shouldPlay = playWhenReady && playbackState == STATE_READY;
        if (shouldPlay == playing) {
            return;
        }
        if (shouldPlay) {
            playingSinceMs = clock.elapsedRealtime();
            playing = true;
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
        } else {
            positionMs = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(tick);
        }
        for (Player.EventListener listener : listeners) {
            listener.onIsPlayingChanged(playing);
        }
    }

    private void onReady() {
        if (released || mediaSource == null) {
            return;
        }
        boolean first = videoFormat == null;
        if (first) {
            // These formats are fixed whatever the media holds, unlike ExoPlayer, which reports
            // the formats read from the stream.
            videoFormat = Format.createVideoSampleFormat("video", "video/avc", "avc1.64001F", 2_000_000, 1280, 720, 30f);
            audioFormat = Format.createAudioSampleFormat("audio", "audio/mp4a-latm", "mp4a.40.2", 128_000, 2, 48_000, null);
            videoDecoderCounters = new DecoderCounters();
            audioDecoderCounters = new DecoderCounters();
            List<TrackGroupArray> groups = new ArrayList<>();
            groups.add(new TrackGroupArray(new TrackGroup(videoFormat)));
            groups.add(new TrackGroupArray(new TrackGroup(audioFormat)));
            SingleSampleMediaSource captions = captionSource(mediaSource);
            groups.add(captions != null ? new TrackGroupArray(new TrackGroup(captions.format)) : TrackGroupArray.EMPTY);
            if (trackSelector != null) {
                trackSelector.setCurrentMappedTrackInfo(new MappingTrackSelector.MappedTrackInfo(
                        new int[]{C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT}, groups.toArray(new TrackGroupArray[0])));
            }
            final Format video = videoFormat;
            final Format audio = audioFormat;
            TrackSelectionArray selections = new TrackSelectionArray(() -> video, () -> audio);
            TrackGroupArray all = new TrackGroupArray(new TrackGroup(videoFormat), new TrackGroup(audioFormat));
            for (Player.EventListener listener : listeners) {
                listener.onTracksChanged(all, selections);
            }
            for (VideoRendererEventListener listener : videoDebugListeners) {
                listener.onVideoEnabled(videoDecoderCounters);
                listener.onVideoInputFormatChanged(videoFormat);
            }
            for (AudioRendererEventListener listener : audioDebugListeners) {
                listener.onAudioEnabled(audioDecoderCounters);
                listener.onAudioInputFormatChanged(audioFormat);
            }
            for (VideoListener listener : videoListeners) {
                listener.onVideoSizeChanged(videoFormat.width, videoFormat.height, 0, 1f);
            }
            BaseMediaSource main = mainSource(mediaSource);
            if (main != null) {
                main.dispatchLoadCompleted(C.TRACK_TYPE_VIDEO, videoFormat, BUFFERING_MS);
            }
        }
        for (Player.EventListener listener : listeners) {
            listener.onLoadingChanged(false);
        }
        setState(STATE_READY);
        if (surface != null && first) {
            renderedFirstFrame();
        }
        updateCues();
    }

    private void renderedFirstFrame() {
        for (VideoListener listener : videoListeners) {
            listener.onRenderedFirstFrame();
        }
        for (VideoRendererEventListener listener : videoDebugListeners) {
            listener.onRenderedFirstFrame(surface instanceof Surface ? (Surface) surface : null);
        }
    }

    private void onTick() {
        if (!playing) {
            return;
        }
        // Adds 7 frames per tick (250 ms at 30 fps gives 7.5, truncated), so the count follows
        // playing time rather than any decoded output.
        videoDecoderCounters.renderedOutputBufferCount += (int) (TICK_MS * 30 / 1000);
        updateCues();
        if (getCurrentPosition() >= durationMs) {
            positionMs = durationMs;
            playing = false;
            setState(STATE_ENDED);
            for (Player.EventListener listener : listeners) {
                listener.onIsPlayingChanged(false);
            }
            return;
        }
        handler.postDelayed(tick, TICK_MS);
    }

    private void updateCues() {
        long position = getCurrentPosition();
        List<Cue> active = new ArrayList<>();
        for (TimedCue timedCue : timedCues) {
            if (timedCue.startMs <= position && position < timedCue.endMs) {
                active.add(timedCue.cue);
            }
        }
        if (!active.equals(shownCues)) {
            shownCues = active;
            for (TextOutput output : textOutputs) {
                output.onCues(new ArrayList<>(active));
            }
        }
    }

    private void fail(ExoPlaybackException error) {
        playing = false;
        handler.removeCallbacks(tick);
        playbackState = STATE_IDLE;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, STATE_IDLE);
        }
    }

    private static BaseMediaSource mainSource(MediaSource source) {
        if (source instanceof MergingMediaSource) {
            for (MediaSource child : ((MergingMediaSource) source).mediaSources) {
                if (child instanceof BaseMediaSource && !(child instanceof SingleSampleMediaSource)) {
                    return (BaseMediaSource) child;
                }
            }
            return null;
        }
        return source instanceof BaseMediaSource ? (BaseMediaSource) source : null;
    }

    private static SingleSampleMediaSource captionSource(MediaSource source) {
        if (source instanceof MergingMediaSource) {
            for (MediaSource child : ((MergingMediaSource) source).mediaSources) {
                if (child instanceof SingleSampleMediaSource) {
                    return (SingleSampleMediaSource) child;
                }
            }
        }
        return null;
    }

    /**
     * Opens the source's uri and reads it, as loading its manifest or media would: the length in ms its HLS
     * playlist gives (the sum of its #EXTINF durations), -1 when it gives none.
     */
    private static long probe(BaseMediaSource source) throws IOException {
        String scheme = source.uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            // Local files are only checked for readability and give no length, so here they always
            // play for DURATION_MS whatever their real length, unlike ExoPlayer, which reads the
            // length from the media.
            File file = new File(source.uri.getPath() != null ? source.uri.getPath() : "");
            if (!file.canRead()) {
                throw new IOException("Cannot read " + source.uri);
            }
            return -1;
        }
        if (source.dataSourceFactory == null) {
            throw new IOException("No data source for " + source.uri);
        }
        DataSource dataSource = source.dataSourceFactory.createDataSource();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            dataSource.open(new DataSpec(source.uri));
            byte[] buffer = new byte[4096];
            int read;
            // Reading stops once 65,536 bytes or more are held, so #EXTINF entries past that point
            // add nothing to the length, unlike ExoPlayer's playlist parser, which reads the whole
            // playlist.
            while (out.size() < 65_536 && (read = dataSource.read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            dataSource.close();
        }
        double seconds = 0;
        for (String line : new String(out.toByteArray(), StandardCharsets.UTF_8).split("\r?\n")) {
            if (line.startsWith("#EXTINF:")) {
                try {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                } catch (NumberFormatException e) {
                    throw new IOException("Malformed " + line + " in " + source.uri);
                }
            }
        }
        return seconds > 0 ? Math.round(seconds * 1000) : -1;
    }

    /**
     * The cues of a side-loaded WebVTT file; other caption formats show nothing.
     */
    private static List<TimedCue> readWebvtt(SingleSampleMediaSource source) throws IOException {
        List<TimedCue> cues = new ArrayList<>();
        if (source.format == null || !"text/vtt".equals(source.format.sampleMimeType)) {
            return cues;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        String scheme = source.uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            try (InputStream in = new FileInputStream(source.uri.getPath())) {
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
        } else if (source.dataSourceFactory != null) {
            DataSource dataSource = source.dataSourceFactory.createDataSource();
            try {
                dataSource.open(new DataSpec(source.uri));
                while ((read = dataSource.read(buffer, 0, buffer.length)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                dataSource.close();
            }
        } else {
            return cues;
        }
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        String[] lines = text.replace("\r\n", "\n").split("\n");
        for (int i = 0; i < lines.length; i++) {
            int arrow = lines[i].indexOf("-->");
            if (arrow < 0) {
                continue;
            }
            try {
                long start = WebvttParserUtil.parseTimestampUs(lines[i].substring(0, arrow).trim()) / 1000;
                String end = lines[i].substring(arrow + 3).trim().split("\\s+")[0];
                long endMs = WebvttParserUtil.parseTimestampUs(end) / 1000;
                StringBuilder cueText = new StringBuilder();
                while (i + 1 < lines.length && lines[i + 1].trim().length() > 0) {
                    if (cueText.length() > 0) {
                        cueText.append('\n');
                    }
                    cueText.append(lines[++i].trim());
                }
                // Cue text is kept as plain trimmed lines, and cue settings after the end time are
                // dropped, unlike ExoPlayer's WebVTT parser, which applies tags, styling and
                // positioning.
                cues.add(new TimedCue(start, endMs, new Cue(cueText.toString())));
            } catch (NumberFormatException e) {
                // not a cue timing line
            }
        }
        return cues;
    }
}
