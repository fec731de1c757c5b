// Client library stand-in (stubs/): one page of companies.
package com.quavevel.airvantage.api.company;

import com.quavevel.airvantage.api.commons.QueryResult;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(Company.class)
public class CompanyQueryResult extends QueryResult<Company> {
}
