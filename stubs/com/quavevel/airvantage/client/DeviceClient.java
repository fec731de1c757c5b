// Client library stand-in (stubs/): the device service: devices, customer and manufacturer models.
package com.quavevel.airvantage.client;

import com.quavevel.airvantage.api.administration.ModelQueryResult;
import com.quavevel.airvantage.api.administration.criteria.ModelCriteria;
import com.quavevel.airvantage.api.commons.OrderBy;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.api.device.CustomerModelQueryResult;
import com.quavevel.airvantage.api.device.DeviceQueryResult;
import com.quavevel.airvantage.api.device.criteria.CustomerModelCriteria;
import com.quavevel.airvantage.api.device.criteria.DeviceCriteria;
import com.quavevel.airvantage.client.soap.SoapTransport;
import com.quavevel.airvantage.services.ServiceException;
import com.quavevel.airvantage.ws.ModelFile;
import com.quavevel.airvantage.ws.device.QueryCustomerModelsRequest;
import com.quavevel.airvantage.ws.device.QueryModelsRequest;
import com.quavevel.airvantage.ws.device.QueryRequest;

public class DeviceClient {
	private final SoapTransport transport;

	public DeviceClient(SoapTransport transport) {
		this.transport = transport;
	}

	public DeviceQueryResult query(DeviceCriteria criteria, Pagination pagination, OrderBy orderBy, Select select) throws ServiceException {
		return transport.query(new QueryRequest(), criteria, pagination, orderBy, select);
	}

	public CustomerModelQueryResult queryCustomerModels(CustomerModelCriteria criteria, Pagination pagination, OrderBy orderBy, Select select) throws ServiceException {
		return transport.query(new QueryCustomerModelsRequest(), criteria, pagination, orderBy, select);
	}

	public ModelQueryResult queryManufacturerModels(ModelCriteria criteria, Pagination pagination, OrderBy orderBy, Select select) throws ServiceException {
		return transport.query(new QueryModelsRequest(), criteria, pagination, orderBy, select);
	}

	public void uploadModel(byte[] model, String type) throws ServiceException {
		transport.send(new ModelFile(false, null, type, model));
	}

	public byte[] downloadModel(int id, String type) throws ServiceException {
		ModelFile file = transport.send(new ModelFile(false, id, type, null));
		return file.getContent();
	}
}
