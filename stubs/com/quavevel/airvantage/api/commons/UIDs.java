// Client library stand-in (stubs/): a list of entity ids.
package com.quavevel.airvantage.api.commons;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
public class UIDs {
	private List<Integer> id = new ArrayList<>();

	public List<Integer> getId() {
		return id;
	}
}
