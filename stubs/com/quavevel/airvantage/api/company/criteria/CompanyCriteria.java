// Client library stand-in (stubs/): filters companies by name and by parent.
package com.quavevel.airvantage.api.company.criteria;

import com.quavevel.airvantage.api.commons.HierarchicalCriterion;

public class CompanyCriteria {
	private String name;
	private HierarchicalCriterion parentCompany;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public HierarchicalCriterion getParentCompany() {
		return parentCompany;
	}

	public void setParentCompany(HierarchicalCriterion parentCompany) {
		this.parentCompany = parentCompany;
	}
}
