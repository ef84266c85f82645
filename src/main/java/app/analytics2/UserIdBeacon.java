/*
 * Holds a user id and a puuid under the beacon name "cuser", writing them as the dotted keys
 * userId.id and puuid.id.
 */
package app.analytics2;

public class UserIdBeacon extends Beacon {

    public String userId;
    public String puuid;

    public UserIdBeacon() {
        this(null);
    }

    /**
     * Copying runs both setters, so both params are added even for empty strings; null sets both
     * fields empty and adds no params.
     */
    public UserIdBeacon(UserIdBeacon beacon) {
        super("cuser");
        if (beacon != null) {
            setUserId(beacon.getUserId());
            setPuuid(beacon.getPuuid());
        } else {
            this.userId = "";
            this.puuid = "";
        }
    }

    public String getUserId() {
        return this.userId;
    }

    public String getPuuid() {
        return this.puuid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        addParam("userId.id", userId, null);
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
        addParam("puuid.id", puuid, null);
    }

}
