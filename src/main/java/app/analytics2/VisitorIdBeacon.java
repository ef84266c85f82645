/*
 * Holds a blob string and an optional location hint under the beacon name "aam", each mirrored
 * into the param map by its setter.
 */
package app.analytics2;

public class VisitorIdBeacon extends Beacon {

    public String blob;
    /**
     * A boxed Long so it can stay null; the null-source constructor leaves it null and adds no
     * loc_hint param.
     */
    public Long locHint;

    public VisitorIdBeacon() {
        this(null);
    }

    public VisitorIdBeacon(VisitorIdBeacon beacon) {
        super("aam");
        if (beacon != null) {
            setBlob(beacon.getBlob());
            setLocHint(beacon.getLocHint());
        } else {
            this.blob = "";
            this.locHint = null;
        }
    }

    public String getBlob() {
        return this.blob;
    }

    public Long getLocHint() {
        return this.locHint;
    }

    public void setBlob(String blob) {
        this.blob = blob;
        addParam("blob", blob, null);
    }

    public void setLocHint(Long locHint) {
        this.locHint = locHint;
        // A null hint is still put, as a Param whose value is null.
        addParam("loc_hint", locHint, null);
    }

}
