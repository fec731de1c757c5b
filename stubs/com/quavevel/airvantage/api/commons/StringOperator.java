// Client library stand-in (stubs/): how a string criterion compares.
package com.quavevel.airvantage.api.commons;

public enum StringOperator {
	EQ
}
