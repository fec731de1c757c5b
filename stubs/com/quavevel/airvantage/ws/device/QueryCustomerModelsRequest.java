// Client library stand-in (stubs/): asks for customer models.
package com.quavevel.airvantage.ws.device;

import com.quavevel.airvantage.api.device.criteria.CustomerModelCriteria;
import com.quavevel.airvantage.ws.Query;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(CustomerModelCriteria.class)
public class QueryCustomerModelsRequest extends Query<CustomerModelCriteria> {
}
