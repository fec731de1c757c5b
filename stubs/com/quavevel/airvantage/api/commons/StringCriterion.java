// Client library stand-in (stubs/): a string compared with an operator.
package com.quavevel.airvantage.api.commons;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class StringCriterion {
	private StringOperator operator;
	private String value;

	public void setOperator(StringOperator operator) {
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
