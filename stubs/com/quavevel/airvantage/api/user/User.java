// Client library stand-in (stubs/): a user of a company.
package com.quavevel.airvantage.api.user;

import com.quavevel.airvantage.api.company.Company;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class User {
	private String username;
	private Company company;

	public String getUsername() {
		return username;
	}

	public Company getCompany() {
		return company;
	}
}
