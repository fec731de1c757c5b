// Client library stand-in (stubs/): what a group holds.
package com.quavevel.airvantage.api.group;

public enum GroupType {
	DEVICE, ASSET
}
