// Client library stand-in (stubs/): the user service.
package com.quavevel.airvantage.client;

import com.quavevel.airvantage.api.commons.OrderBy;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.api.user.UserQueryResult;
import com.quavevel.airvantage.api.user.criteria.UserCriteria;
import com.quavevel.airvantage.client.soap.SoapTransport;
import com.quavevel.airvantage.services.ServiceException;
import com.quavevel.airvantage.ws.Query;

public class UserClient {
	private final SoapTransport transport;

	public UserClient(SoapTransport transport) {
		this.transport = transport;
	}

	public UserQueryResult query(UserCriteria criteria, Pagination pagination, OrderBy orderBy, Select select) throws ServiceException {
		return transport.query(new Query<>(), criteria, pagination, orderBy, select);
	}
}
