// Client library stand-in (stubs/): the company that owns a model.
package com.quavevel.airvantage.api.administration.criteria;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ModelCompanyCriterion {
	private Integer value;
	private Boolean onlyOwnedModels;

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	public void setOnlyOwnedModels(Boolean onlyOwnedModels) {
		this.onlyOwnedModels = onlyOwnedModels;
	}
}
