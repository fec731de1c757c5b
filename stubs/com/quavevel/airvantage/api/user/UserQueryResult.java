// Client library stand-in (stubs/): one page of users.
package com.quavevel.airvantage.api.user;

import com.quavevel.airvantage.api.commons.QueryResult;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(User.class)
public class UserQueryResult extends QueryResult<User> {
}
