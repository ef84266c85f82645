/*
 * Carries the fields of one playback event under the beacon name "event", and mirrors each field
 * into the inherited parameter map whenever its setter runs.
 */
package app.analytics2;

public class PlaybackEventBeacon extends Beacon {

    public String type;
    public long duration;
    public double playhead;
    public String id;
    public String source;
    public long prevTs;
    public long ts;

    /**
     * With a source, every setter runs, so the copy gets all seven params, e.g. prev_ts -1 and
     * empty type copied from a default beacon; with null, fields are assigned directly and the map
     * stays empty. This class has no no-argument constructor, so passing null is how a default
     * instance is built.
     */
    public PlaybackEventBeacon(PlaybackEventBeacon beacon) {
        super("event");
        if (beacon != null) {
            setType(beacon.getType());
            setDuration(beacon.getDuration());
            setPlayhead(beacon.getPlayhead());
            setId(beacon.getId());
            setSource(beacon.getSource());
            setPrevTs(beacon.getPrevTs());
            setTs(beacon.getTs());
        } else {
            this.type = "";
            this.duration = 0;
            this.playhead = 0;
            this.id = "";
            this.source = "";
            this.prevTs = -1;
            this.ts = 0;
        }
    }

    public long getDuration() {
        return this.duration;
    }

    public String getId() {
        return this.id;
    }

    public double getPlayhead() {
        return this.playhead;
    }

    public long getPrevTs() {
        return this.prevTs;
    }

    public String getSource() {
        return this.source;
    }

    public long getTs() {
        return this.ts;
    }

    public String getType() {
        return this.type;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // The long is boxed, so the stored Param value is a Long; setPlayhead stores a Double the
        // same way.
        addParam("duration", duration, null);
    }

    public void setId(String id) {
        this.id = id;
        addParam("id", id, null);
    }

    public void setPlayhead(double playhead) {
        this.playhead = playhead;
        addParam("playhead", playhead, null);
    }

    public void setPrevTs(long prevTs) {
        this.prevTs = prevTs;
        // The param key is snake_case prev_ts, not the field name.
        addParam("prev_ts", prevTs, null);
    }

    public void setSource(String source) {
        this.source = source;
        addParam("source", source, null);
    }

    public void setTs(long ts) {
        this.ts = ts;
        addParam("ts", ts, null);
    }

    public void setType(String type) {
        this.type = type;
        addParam("type", type, null);
    }

    public enum EventType {
        aa_start, aa_ad_start, start, resume, chapter_start, chapter_complete, chapter_skip,
        play, pause, stall, buffer, bitrate_change, error, complete, skip, end;
    }
}
