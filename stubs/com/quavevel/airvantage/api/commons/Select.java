// Client library stand-in (stubs/): the fields a query asks for.
package com.quavevel.airvantage.api.commons;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
public class Select {
	private List<String> field = new ArrayList<>();

	public List<String> getField() {
		return field;
	}
}
