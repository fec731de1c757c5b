// Client library stand-in (stubs/): one page of models.
package com.quavevel.airvantage.api.administration;

import com.quavevel.airvantage.api.commons.QueryResult;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(Model.class)
public class ModelQueryResult extends QueryResult<Model> {
}
