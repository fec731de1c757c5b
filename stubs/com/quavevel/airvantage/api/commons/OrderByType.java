// Client library stand-in (stubs/): the direction of an order.
package com.quavevel.airvantage.api.commons;

public enum OrderByType {
	ASC, DESC
}
