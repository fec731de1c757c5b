// Client library stand-in (stubs/): the first item and the number of items a query answers.
package com.quavevel.airvantage.api.commons;

public class Pagination {
	private int start;
	private int count;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
