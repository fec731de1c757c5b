// Client library stand-in (stubs/): the company service.
package com.quavevel.airvantage.client;

import com.quavevel.airvantage.api.commons.OrderBy;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.api.company.CompanyQueryResult;
import com.quavevel.airvantage.api.company.criteria.CompanyCriteria;
import com.quavevel.airvantage.client.soap.SoapTransport;
import com.quavevel.airvantage.services.ServiceException;
import com.quavevel.airvantage.ws.Query;

public class CompanyClient {
	private final SoapTransport transport;

	public CompanyClient(SoapTransport transport) {
		this.transport = transport;
	}

	public CompanyQueryResult query(CompanyCriteria criteria, Pagination pagination, OrderBy orderBy, Select select) throws ServiceException {
		return transport.query(new Query<>(), criteria, pagination, orderBy, select);
	}
}
