// Client library stand-in (stubs/): filters devices by unique id.
package com.quavevel.airvantage.api.device.criteria;

public class DeviceCriteria {
	private Devices devices;

	public Devices getDevices() {
		return devices;
	}

	public void setDevices(Devices devices) {
		this.devices = devices;
	}
}
