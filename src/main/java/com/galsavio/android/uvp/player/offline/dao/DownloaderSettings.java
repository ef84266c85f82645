package com.galsavio.android.uvp.player.offline.dao;

/**
 * Data object from the downloader settings.
 */
public class DownloaderSettings {
	/**
	 * Any connection type
	 */
	public static final int CONNECTION_ANY = 0;
	/**
	 * Mobile type connection
	 */
	public static final int CONNECTION_MOBILE = 1;
	/**
	 * Ethernet type connection only
	 */
	public static final int CONNECTION_ETHERNET = 2;
	/**
	 * WIFI type connection only
	 */
	public static final int CONNECTION_WIFI = 3;

	/**
	 * Default is 1024 * 1024 = 1,048,576.
	 */
	public long headroom = 1024 * 1024;
	/**
	 * Default is 300 * 3000 = 900,000.
	 */
	public long bitrate = 300 * 3000;
	public int connectionType = DownloaderSettings.CONNECTION_ANY;
	/**
	 * -1 means no battery requirement.
	 */
	public int minimumBatteryState = -1;
	/**
	 * Null until setDownloadPath is called.
	 */
	public String downloadPath = null;


	/**
	 * Gets the bitrate
	 *
	 * @return the bitrate
	 */
	public long getBitrate() {
		return bitrate;
	}

	/**
	 * Gets the connection type
	 *
	 * @return the connectionType
	 */
	public int getConnectionType() {
		return connectionType;
	}

	/**
	 * Gets the download path
	 *
	 * @return the downloadPath
	 */
	public String getDownloadPath() {
		return downloadPath;
	}

	/**
	 * Gets the storage headroom
	 *
	 * @return the headroom
	 */
	public long getHeadroom() {
		return headroom;
	}

	/**
	 * Gets the minimum battery state
	 *
	 * @return the minimumBatteryState; -1 for don't care
	 */
	public int getMinimumBatteryState() {
		return minimumBatteryState;
	}

	/**
	 * Sets the bitrate
	 *
	 * @param bitrate the bitrate to set
	 */
	public void setBitrate(long bitrate) {
		this.bitrate = bitrate;
	}

	/**
	 * Sets the connection type
	 *
	 * @param connectionType the connectionType to set
	 */
	public void setConnectionType(int connectionType) {
		// Any int is stored as given. It is not checked against the CONNECTION_ constants.
		this.connectionType = connectionType;
	}

	/**
	 * Sets the path for the downloads
	 *
	 * @param downloadPath the downloadPath to set
	 */
	public void setDownloadPath(String downloadPath) {
		this.downloadPath = downloadPath;
	}

	/**
	 * Sets the headroom amount of storage at the target download path
	 *
	 * @param headroom the headroom to set
	 */
	public void setHeadRoom(long headroom) {
		// Stores any value unchecked, including zero or a negative value.
		this.headroom = headroom;
	}

	/**
	 * Sets the minimum battery state needed for downloads to proceed
	 *
	 * @param minimumBatteryState the minimumBatteryState to set; -1 for don't care
	 */
	public void setMinimumBatteryState(int minimumBatteryState) {
		this.minimumBatteryState = minimumBatteryState;
	}

}
