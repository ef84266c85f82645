/*
 * Holds rsid, tracking server and SSL settings under the beacon name "sc"; each setter updates its
 * field and records the same value as a param.
 */
package app.analytics2;

public class ServerConfigBeacon extends Beacon {

    public String rsid;
    public String trackingServer;
    public Boolean ssl;

    public ServerConfigBeacon() {
        this(null);
    }

    /**
     * A null source leaves the param map empty and ssl false; copying runs every setter, so a null
     * ssl on the source is copied and stored as a param with a null value.
     */
    public ServerConfigBeacon(ServerConfigBeacon beacon) {
        super("sc");
        if (beacon != null) {
            setRsid(beacon.getRsid());
            setTrackingServer(beacon.getTrackingServer());
            setSsl(beacon.getSsl());
        } else {
            this.rsid = "";
            this.trackingServer = "";
            this.ssl = false;
        }
    }

    public String getRsid() {
        return this.rsid;
    }

    public Boolean getSsl() {
        return this.ssl;
    }

    public String getTrackingServer() {
        return this.trackingServer;
    }

    public void setRsid(String rsid) {
        this.rsid = rsid;
        addParam("rsid", rsid, null);
    }

    public void setSsl(Boolean ssl) {
        this.ssl = ssl;
        // Of this file's params, only this one carries a unit, tagging the flag with
        // ValueFormat.SHORT.
        addParam("ssl", ssl, ValueFormat.SHORT);
    }

    public void setTrackingServer(String trackingServer) {
        this.trackingServer = trackingServer;
        addParam("tracking_server", trackingServer, null);
    }
}
