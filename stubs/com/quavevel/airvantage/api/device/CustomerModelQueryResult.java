// Client library stand-in (stubs/): one page of customer models.
package com.quavevel.airvantage.api.device;

import com.quavevel.airvantage.api.commons.QueryResult;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(CustomerModel.class)
public class CustomerModelQueryResult extends QueryResult<CustomerModel> {
}
