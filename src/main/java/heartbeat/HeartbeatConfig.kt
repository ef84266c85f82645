package heartbeat

/**
 * Where and as what the video heartbeat reports: the tracking server, the publisher and channel,
 * the player and SDK names, and whether it uses SSL and logs.
 */
class HeartbeatConfig {
    var trackingServer: String = ""
    var publisher: String = ""
    var channel: String = ""
    var playerName: String = ""
    var sdkVersion: String = ""
    var ssl: Boolean = true
    var debugLogging: Boolean = false
}
