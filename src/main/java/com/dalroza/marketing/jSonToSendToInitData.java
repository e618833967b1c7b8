/*
 * Plain holder for first and last run times, app version and country. It has no getters, so its
 * fields can only be read by reflection, as a JSON serializer does.
 */
package com.dalroza.marketing;

public class jSonToSendToInitData {
	private long firstRun, lastRun;
	private String appVersion, country;

	public void setFirstRun(long firstRun) {
		this.firstRun = firstRun;
	}

	public void setLastRun(long lastRun) {
		this.lastRun = lastRun;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
