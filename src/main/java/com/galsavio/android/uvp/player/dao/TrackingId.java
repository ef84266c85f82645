package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

public class TrackingId {

	public String crossDomainId = null;
	public String singleDomainId = null;
	public String sessionId = null;

	/**
	 * Times start at 0 rather than null, but the setters accept null, so a getter can return null
	 * after a set.
	 */
	public Long crossDomainTime = 0l;
	public Long singleDomainTime = 0l;
	public Long sessionTime = 0l;

	/**
	 * constructor
	 */
	public TrackingId() {

	}

	/**
	 * gets the cross domain id
	 * 
	 * @return
	 */
	public String getCrossDomainId() {
		return crossDomainId;
	}

	/**
	 * gets the cross domain time
	 * 
	 * @return
	 */
	public Long getCrossDomainTime() {
		return crossDomainTime;
	}

	/**
	 * gets the session id
	 * 
	 * @return
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * gets the session time
	 * 
	 * @return
	 */
	public Long getSessionTime() {
		return sessionTime;
	}

	/**
	 * gets the single domain id
	 * 
	 * @return
	 */
	public String getSingleDomainId() {
		return singleDomainId;
	}

	/**
	 * gets the single domain time
	 * 
	 * @return
	 */
	public Long getSingleDomainTime() {
		return singleDomainTime;
	}

	/**
	 * sets the cross domain id
	 * 
	 * @param crossDomainId
	 */
	public void setCrossDomainId(String crossDomainId) {
		this.crossDomainId = crossDomainId;
	}

	/**
	 * sets the cross domain time
	 * 
	 * @param crossDomainTime
	 */
	public void setCrossDomainTime(Long crossDomainTime) {
		this.crossDomainTime = crossDomainTime;
	}

	/**
	 * sets the session id
	 * 
	 * @param sessionId
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * sets the session time
	 * 
	 * @param sessionTime
	 */
	public void setSessionTime(Long sessionTime) {
		this.sessionTime = sessionTime;
	}

	/**
	 * sets the single domain id
	 * 
	 * @param singleDomainId
	 */
	public void setSingleDomainId(String singleDomainId) {
		this.singleDomainId = singleDomainId;
	}

	/**
	 * sets the single domain time
	 * 
	 * @param singleDomainTime
	 */
	public void setSingleDomainTime(Long singleDomainTime) {
		this.singleDomainTime = singleDomainTime;
	}

	/**
	 * gets tracking Id string
	 */
	@Override
	public String toString() {
		// XD, SD and SE tag the cross-domain, single-domain and session pairs, each followed by
		// its time in square brackets.
		return Util.concatenate(	"XD:",
									crossDomainId,
									" [",
									crossDomainTime,
									"], SD:",
									singleDomainId,
									" [",
									singleDomainTime,
									"], SE:",
									sessionId,
									" [",
									sessionTime,
									"]");
	}
}
