// Client library stand-in (stubs/): asks for groups.
package com.quavevel.airvantage.ws.group;

import com.quavevel.airvantage.api.group.criteria.GroupCriteria;
import com.quavevel.airvantage.ws.Query;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(GroupCriteria.class)
public class QueryRequest extends Query<GroupCriteria> {
}
