// Client library stand-in (stubs/): the group service.
package com.quavevel.airvantage.client;

import com.quavevel.airvantage.api.commons.OrderBy;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.api.group.GroupQueryResult;
import com.quavevel.airvantage.api.group.criteria.GroupCriteria;
import com.quavevel.airvantage.client.soap.SoapTransport;
import com.quavevel.airvantage.services.ServiceException;
import com.quavevel.airvantage.ws.group.QueryRequest;
import com.quavevel.airvantage.ws.group.UploadAppDescriptorRequest;

public class GroupClient {
	private final SoapTransport transport;

	public GroupClient(SoapTransport transport) {
		this.transport = transport;
	}

	public GroupQueryResult queryGroups(GroupCriteria criteria, Pagination pagination, OrderBy orderBy, Select select) throws ServiceException {
		return transport.query(new QueryRequest(), criteria, pagination, orderBy, select);
	}

	public void uploadAppDescriptor(int groupId, byte[] descriptor) throws ServiceException {
		transport.send(new UploadAppDescriptorRequest(groupId, descriptor));
	}
}
