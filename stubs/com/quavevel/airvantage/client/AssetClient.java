// Client library stand-in (stubs/): the asset service: assets and asset models.
package com.quavevel.airvantage.client;

import com.quavevel.airvantage.api.administration.ModelQueryResult;
import com.quavevel.airvantage.api.administration.criteria.ModelCriteria;
import com.quavevel.airvantage.api.asset.AssetQueryResult;
import com.quavevel.airvantage.api.asset.criteria.AssetCriteria;
import com.quavevel.airvantage.api.commons.OrderBy;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.client.soap.SoapTransport;
import com.quavevel.airvantage.services.ServiceException;
import com.quavevel.airvantage.ws.ModelFile;
import com.quavevel.airvantage.ws.Query;
import com.quavevel.airvantage.ws.asset.QueryModelsRequest;

public class AssetClient {
	private final SoapTransport transport;

	public AssetClient(SoapTransport transport) {
		this.transport = transport;
	}

	public AssetQueryResult query(AssetCriteria criteria, Pagination pagination, OrderBy orderBy, Select select) throws ServiceException {
		return transport.query(new Query<>(), criteria, pagination, orderBy, select);
	}

	public ModelQueryResult queryAssetModels(ModelCriteria criteria, Pagination pagination, OrderBy orderBy, Select select) throws ServiceException {
		return transport.query(new QueryModelsRequest(), criteria, pagination, orderBy, select);
	}

	public void uploadModel(byte[] model) throws ServiceException {
		transport.send(new ModelFile(true, null, null, model));
	}

	public byte[] downloadModel(int id) throws ServiceException {
		ModelFile file = transport.send(new ModelFile(true, id, null, null));
		return file.getContent();
	}
}
