// Client library stand-in (stubs/): a group of a company. parentPath is "/" for a root group, then each level
// appends "<id>/". appDescriptor is the application descriptor last uploaded to it.
package com.quavevel.airvantage.api.group;

import com.quavevel.airvantage.api.company.Company;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class Group {
	private Integer id;
	private String name;
	private String parentPath;
	private Company company;
	private GroupType type;
	private byte[] appDescriptor;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getParentPath() {
		return parentPath;
	}

	public Company getCompany() {
		return company;
	}

	public GroupType getType() {
		return type;
	}

	public byte[] getAppDescriptor() {
		return appDescriptor;
	}

	public void setAppDescriptor(byte[] appDescriptor) {
		this.appDescriptor = appDescriptor;
	}
}
