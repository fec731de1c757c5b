// Client library stand-in (stubs/): a device, known by its unique id, in a company and a group.
package com.quavevel.airvantage.api.device;

import com.quavevel.airvantage.api.company.Company;
import com.quavevel.airvantage.api.group.Group;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class Device {
	private String uniqueId;
	private String name;
	private Company company;
	private Group group;
	private String state;
	private Boolean deleted;

	public String getUniqueId() {
		return uniqueId;
	}

	public Company getCompany() {
		return company;
	}

	public Group getGroup() {
		return group;
	}

	public String getState() {
		return state;
	}

	public Boolean getDeleted() {
		return deleted;
	}
}
