// Client library stand-in (stubs/): a model, owned by a company or by none; content holds its file.
package com.quavevel.airvantage.api.administration;

import com.quavevel.airvantage.api.company.Company;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class Model {
	private Integer id;
	private String name;
	private Company company;
	private String type;
	private byte[] content;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public Company getCompany() {
		return company;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
