// Stand-in for the Adobe Media Heartbeat SDK (com.adobe.primetime.va.simple, not served here): a plain
// stand-in whose media, ad and QoS objects hold the values they are built with; nothing is sent.
// Only the members the app calls.
package com.adobe.primetime.va.simple;

public class MediaHeartbeatConfig {
    public String trackingServer;
    public String channel;
    public String appVersion;
    public String ovp;
    public String playerName;
    public Boolean ssl;
    public Boolean debugLogging;
}
