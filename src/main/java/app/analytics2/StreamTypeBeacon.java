/*
 * Holds a stream type under the beacon name "stream", stored under the param key type, the same
 * key PlaybackEventBeacon uses for its event type.
 */
package app.analytics2;

public class StreamTypeBeacon extends Beacon {

    public String streamType;

    public StreamTypeBeacon() {
        this(null);
    }

    public StreamTypeBeacon(StreamTypeBeacon beacon) {
        super("stream");
        if (beacon != null) {
            setStreamType(beacon.getStreamType());
        } else {
            this.streamType = "";
        }
    }

    public String getStreamType() {
        return this.streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
        addParam("type", streamType, null);
    }
}
