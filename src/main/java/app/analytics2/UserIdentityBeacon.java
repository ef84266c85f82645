/*
 * Holds visitor, analytics and marketing ids under the beacon name "user"; the setters store them
 * under the short keys id, aid and mid.
 */
package app.analytics2;

public class UserIdentityBeacon extends Beacon {

    public String visitorId;
    public String analyticsId;
    public String marketingId;

    public UserIdentityBeacon() {
        this(null);
    }

    /**
     * Copying adds all three params; passing null only sets empty strings, so getParams returns an
     * empty map until a setter is called.
     */
    public UserIdentityBeacon(UserIdentityBeacon beacon) {
        super("user");
        if (beacon != null) {
            setVisitorId(beacon.getVisitorId());
            setAnalyticsId(beacon.getAnalyticsId());
            setMarketingId(beacon.getMarketingId());
        } else {
            this.visitorId = "";
            this.analyticsId = "";
            this.marketingId = "";
        }
    }

    public String getAnalyticsId() {
        return this.analyticsId;
    }

    public String getMarketingId() {
        return this.marketingId;
    }

    public String getVisitorId() {
        return this.visitorId;
    }

    public void setAnalyticsId(String analyticsId) {
        this.analyticsId = analyticsId;
        addParam("aid", analyticsId, null);
    }

    public void setMarketingId(String marketingId) {
        this.marketingId = marketingId;
        addParam("mid", marketingId, null);
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
        addParam("id", visitorId, null);
    }
}
