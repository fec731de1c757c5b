// Client library stand-in (stubs/): an asset, known by the unique id of its device and its external id, in a group.
package com.quavevel.airvantage.api.asset;

import com.quavevel.airvantage.api.group.Group;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class Asset {
	private String device;
	private String externalId;
	private String name;
	private Group group;

	public String getDevice() {
		return device;
	}

	public String getExternalId() {
		return externalId;
	}

	public Group getGroup() {
		return group;
	}
}
