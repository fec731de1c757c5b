// Client library stand-in (stubs/): a list of device unique ids.
package com.quavevel.airvantage.api.device.criteria;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
public class Devices {
	private List<String> device = new ArrayList<>();

	public List<String> getDevice() {
		return device;
	}
}
