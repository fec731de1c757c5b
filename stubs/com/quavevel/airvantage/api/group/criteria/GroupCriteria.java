// Client library stand-in (stubs/): filters groups by company id, name, type, parent path and ids.
package com.quavevel.airvantage.api.group.criteria;

import com.quavevel.airvantage.api.commons.UIDs;
import com.quavevel.airvantage.api.group.GroupType;

public class GroupCriteria {
	private Integer company;
	private String name;
	private GroupType type;
	private String parentPath;
	private UIDs groups;

	public Integer getCompany() {
		return company;
	}

	public void setCompany(Integer company) {
		this.company = company;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public GroupType getType() {
		return type;
	}

	public void setType(GroupType type) {
		this.type = type;
	}

	public String getParentPath() {
		return parentPath;
	}

	public void setParentPath(String parentPath) {
		this.parentPath = parentPath;
	}

	public UIDs getGroups() {
		return groups;
	}

	public void setGroups(UIDs groups) {
		this.groups = groups;
	}
}
