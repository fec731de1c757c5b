// Client library stand-in (stubs/): one page of groups.
package com.quavevel.airvantage.api.group;

import com.quavevel.airvantage.api.commons.QueryResult;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(Group.class)
public class GroupQueryResult extends QueryResult<Group> {
}
