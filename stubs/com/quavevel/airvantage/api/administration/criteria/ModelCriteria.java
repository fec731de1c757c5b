// Client library stand-in (stubs/): filters models by owning company and name.
package com.quavevel.airvantage.api.administration.criteria;

import com.quavevel.airvantage.api.commons.AdvancedStringCriterion;

public class ModelCriteria {
	private ModelCompanyCriterion company;
	private AdvancedStringCriterion name;

	public ModelCompanyCriterion getCompany() {
		return company;
	}

	public void setCompany(ModelCompanyCriterion company) {
		this.company = company;
	}

	public AdvancedStringCriterion getName() {
		return name;
	}

	public void setName(AdvancedStringCriterion name) {
		this.name = name;
	}
}
