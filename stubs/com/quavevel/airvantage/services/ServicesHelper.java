// Client library stand-in (stubs/): builds the pagination and select parts of a query.
package com.quavevel.airvantage.services;

import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;

import java.util.Collections;

public class ServicesHelper {
	public static Pagination newPagination(int start, int count) {
		Pagination pagination = new Pagination();
		pagination.setStart(start);
		pagination.setCount(count);
		return pagination;
	}

	public static Select newCustomSelect(String... fields) {
		Select select = new Select();
		Collections.addAll(select.getField(), fields);
		return select;
	}
}
