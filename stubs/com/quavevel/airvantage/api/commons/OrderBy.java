// Client library stand-in (stubs/): the fields a query is sorted on.
package com.quavevel.airvantage.api.commons;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
public class OrderBy {
	private List<Field> field = new ArrayList<>();

	public List<Field> getField() {
		return field;
	}

	public static class Field {
		private OrderByType order;
		private String value;

		public OrderByType getOrder() {
			return order;
		}

		public void setOrder(OrderByType order) {
			this.order = order;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
