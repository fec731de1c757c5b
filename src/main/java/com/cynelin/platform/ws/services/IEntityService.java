/*
 * Contract for group and company lookups by path, descriptor upload and model download over a
 * remote service. Implementations must release their connections in close.
 */
package com.cynelin.platform.ws.services;

import com.quavevel.airvantage.api.company.Company;
import com.quavevel.airvantage.api.group.Group;
import com.quavevel.airvantage.services.ServiceException;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface IEntityService {
	/**
	 * Takes no group type, unlike the lookups in GroupServices.
	 */
	boolean groupExists(String companyPath, String groupPath) throws ServiceException;
	
	List<Group> getGroups(String companyPath) throws ServiceException;
	
	Company getCompany(String compCrit) throws ServiceException;
	
	void uploadApplicationDescriptor(String companyPath, String groupPath, File file) throws IOException, ServiceException;
	
	byte[] downloadModel(int modelId, String modelType) throws ServiceException;
	
	void close();
}
