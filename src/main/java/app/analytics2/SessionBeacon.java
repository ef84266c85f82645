/*
 * Holds a session id under the beacon name "event", the same name PlaybackEventBeacon uses, and
 * stores it as the sid param.
 */
package app.analytics2;

public class SessionBeacon extends Beacon {

    public String sessionId;

    public SessionBeacon() {
        this(null);
    }

    /**
     * Null leaves sessionId empty with no sid param in the map.
     */
    public SessionBeacon(SessionBeacon beacon) {
        super("event");
        if (beacon != null) {
            setSessionId(beacon.getSessionId());
        } else {
            this.sessionId = "";
        }
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        addParam("sid", sessionId, null);
    }

}
