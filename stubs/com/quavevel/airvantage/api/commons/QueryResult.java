// Client library stand-in (stubs/): one page of a query's items, and how many items matched in all.
package com.quavevel.airvantage.api.commons;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
public abstract class QueryResult<T> {
	private List<T> items = new ArrayList<>();
	private int count;

	public List<T> getItems() {
		return items;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
