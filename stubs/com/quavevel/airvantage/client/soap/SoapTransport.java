// Client library stand-in (stubs/): sends a request through a WebServiceTemplate and returns the platform's answer. A SOAP fault
// or a transport failure reaches the caller as a ServiceException with the platform's message.
package com.quavevel.airvantage.client.soap;

import com.quavevel.airvantage.api.commons.OrderBy;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.services.ServiceException;
import com.quavevel.airvantage.ws.Query;

import org.springframework.ws.WebServiceException;
import org.springframework.ws.client.core.WebServiceTemplate;

public class SoapTransport {
	private final WebServiceTemplate template;

	public SoapTransport(WebServiceTemplate template) {
		this.template = template;
	}

	@SuppressWarnings("unchecked")
	public <T> T send(Object request) throws ServiceException {
		try {
			return (T) template.marshalSendAndReceive(request);
		} catch (WebServiceException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	public <C, T> T query(Query<C> request, C criteria, Pagination pagination, OrderBy orderBy, Select select) throws ServiceException {
		request.setCriteria(criteria);
		request.setPagination(pagination);
		request.setOrderBy(orderBy);
		request.setSelect(select);
		return send(request);
	}
}
