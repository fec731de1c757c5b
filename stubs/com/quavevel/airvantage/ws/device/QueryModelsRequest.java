// Client library stand-in (stubs/): asks for manufacturer models.
package com.quavevel.airvantage.ws.device;

import com.quavevel.airvantage.api.administration.criteria.ModelCriteria;
import com.quavevel.airvantage.ws.Query;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(ModelCriteria.class)
public class QueryModelsRequest extends Query<ModelCriteria> {
}
