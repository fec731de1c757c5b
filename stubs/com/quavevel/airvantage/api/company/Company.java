// Client library stand-in (stubs/): a company; parentCompany is the id of the company above it.
package com.quavevel.airvantage.api.company;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class Company {
	private Integer id;
	private String name;
	private Integer parentCompany;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getParentCompany() {
		return parentCompany;
	}
}
