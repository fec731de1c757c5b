// Client library stand-in (stubs/): filters assets by device unique id and external id.
package com.quavevel.airvantage.api.asset.criteria;

public class AssetCriteria {
	private String device;
	private String externalId;

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getExternalId() {
		return externalId;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}
}
