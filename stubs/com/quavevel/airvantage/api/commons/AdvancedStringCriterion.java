// Client library stand-in (stubs/): matches any one of its values.
package com.quavevel.airvantage.api.commons;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
public class AdvancedStringCriterion {
	private List<String> value = new ArrayList<>();

	public List<String> getValue() {
		return value;
	}
}
