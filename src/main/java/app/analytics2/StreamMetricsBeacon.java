/*
 * Holds bitrate, frame-rate, dropped-frame and startup-time figures under the beacon name
 * "stream", which StreamTypeBeacon also uses; the four numeric setters mirror their values into
 * the param map.
 */
package app.analytics2;

public class StreamMetricsBeacon extends Beacon {

    public long bitrate;
    public double fps;
    public long droppedFrames;
    public long startupTime;
    public boolean enabled;

    public StreamMetricsBeacon() {
        this(null);
    }

    /**
     * Copying a beacon with bitrate 2000 and fps 29.97 yields params bitrate=2000L and fps=29.97
     * plus dropped_frames and startup_time; null leaves all fields zero and the map empty.
     */
    public StreamMetricsBeacon(StreamMetricsBeacon beacon) {
        super("stream");
        if (beacon != null) {
            setBitrate(beacon.getBitrate());
            setFps(beacon.getFps());
            setDroppedFrames(beacon.getDroppedFrames());
            setStartupTime(beacon.getStartupTime());
            // enabled has no setter, so it is copied straight across and never becomes a param.
            this.enabled = beacon.enabled;
        } else {
            this.bitrate = 0;
            this.fps = 0;
            this.droppedFrames = 0;
            this.startupTime = 0;
            this.enabled = false;
        }
    }

    public long getBitrate() {
        return this.bitrate;
    }

    public long getDroppedFrames() {
        return this.droppedFrames;
    }

    public double getFps() {
        return this.fps;
    }

    public long getStartupTime() {
        return this.startupTime;
    }

    public void setBitrate(long bitrate) {
        this.bitrate = bitrate;
        addParam("bitrate", bitrate, null);
    }

    public void setDroppedFrames(long droppedFrames) {
        this.droppedFrames = droppedFrames;
        addParam("dropped_frames", droppedFrames, null);
    }

    public void setFps(double fps) {
        this.fps = fps;
        addParam("fps", fps, null);
    }

    public void setStartupTime(long startupTime) {
        this.startupTime = startupTime;
        addParam("startup_time", startupTime, null);
    }
}
