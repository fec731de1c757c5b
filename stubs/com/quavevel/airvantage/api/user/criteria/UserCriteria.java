// Client library stand-in (stubs/): filters users by user name.
package com.quavevel.airvantage.api.user.criteria;

import com.quavevel.airvantage.api.commons.StringCriterion;

public class UserCriteria {
	private StringCriterion username;

	public StringCriterion getUsername() {
		return username;
	}

	public void setUsername(StringCriterion username) {
		this.username = username;
	}
}
