package com.cynelin.platform.ws.services;

import com.cynelin.platform.ws.utils.WebServicesHelper;
import com.quavevel.airvantage.api.administration.Model;
import com.quavevel.airvantage.api.administration.ModelQueryResult;
import com.quavevel.airvantage.api.administration.criteria.ModelCompanyCriterion;
import com.quavevel.airvantage.api.administration.criteria.ModelCriteria;
import com.quavevel.airvantage.api.commons.AdvancedStringCriterion;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.api.company.Company;
import com.quavevel.airvantage.api.device.CustomerModel;
import com.quavevel.airvantage.api.device.CustomerModelQueryResult;
import com.quavevel.airvantage.api.device.Device;
import com.quavevel.airvantage.api.device.DeviceQueryResult;
import com.quavevel.airvantage.api.device.criteria.CustomerModelCriteria;
import com.quavevel.airvantage.api.device.criteria.DeviceCriteria;
import com.quavevel.airvantage.api.device.criteria.Devices;
import com.quavevel.airvantage.api.group.Group;
import com.quavevel.airvantage.api.group.GroupType;
import com.quavevel.airvantage.client.DeviceClient;
import com.quavevel.airvantage.client.commons.AirvantageWebServiceTemplate;
import com.quavevel.airvantage.client.soap.SoapTransport;
import com.quavevel.airvantage.services.ServiceException;
import com.quavevel.airvantage.services.ServicesHelper;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.springframework.ws.client.core.WebServiceTemplate;

/**
 * Device-side entry point for devices, customer models and manufacturer models. Company and group
 * lookups go through helper services that are created on first use and share this object's
 * template.
 */
public class DeviceServices extends DeviceClient implements IEntityService {

	public static final String WS_URL = "/soap/DeviceServices";
	
	private GroupServices groupServices;
	private CompanyServices companyServices;
	
	private AirvantageWebServiceTemplate template;

	public DeviceServices(String baseUrl, String user, String password){
		this(new AirvantageWebServiceTemplate(baseUrl + WS_URL, user, password));
	}
	
	protected DeviceServices(WebServiceTemplate template){
		super(new SoapTransport(template));
		// The cast requires an AirvantageWebServiceTemplate. Any other WebServiceTemplate fails
		// here with a ClassCastException.
		this.template= (AirvantageWebServiceTemplate)template;
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public boolean customerModelExists(String name) throws ServiceException{
		// True when the name query returns at least one customer model. Only the first page of 100
		// is searched.
		return !getCustomerModels(null, name).isEmpty();
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public CustomerModel getCustomerModel(String companyCrit, String nameCrit) throws ServiceException{
		List<CustomerModel> customerModels = getCustomerModels(companyCrit, nameCrit);
		if(customerModels.isEmpty()){
			return null;
		}
		// With several matches the first in server order is returned. Null means no match.
		return customerModels.get(0);
	}
	
	/**
	 * @throws ServiceException 
	 * 
	 */
	public List<CustomerModel> getCustomerModels(String companyCrit, String nameCrit) throws ServiceException{
		// Fixed first page: start 0, at most 100 customer models.
		return getCustomerModels(companyCrit, nameCrit, 0, 100);
	}
	
	/**
	 * @throws ServiceException 
	 * 
	 */
	public List<CustomerModel> getCustomerModels(String companyCrit, String nameCrit, int pagStart, int pagCount) throws ServiceException{
		Pagination pagination=ServicesHelper.newPagination(pagStart, pagCount);
		Select select=ServicesHelper.newCustomSelect("name", "company");
		
		CustomerModelCriteria modelCriteria=new CustomerModelCriteria();
		
		if(WebServicesHelper.companyCriteria(companyCrit)){
			Company company = getCompany(companyCrit);
			if(company==null){
				// A company criterion that resolves to no company gives an empty list. It is never
				// turned into a query without the company filter.
				return Collections.emptyList();
			}
			ModelCompanyCriterion mcc=new ModelCompanyCriterion();
			mcc.setValue(company.getId());
			// Keeps only customer models owned by that company.
			mcc.setOnlyOwnedModels(Boolean.TRUE);
			modelCriteria.setCompany(mcc );
		}
		
		// A null name leaves the name unfiltered.
		if(nameCrit!=null){
			AdvancedStringCriterion criterion = new AdvancedStringCriterion();
			criterion.getValue().add(nameCrit);
			modelCriteria.setName(criterion);
		}

		CustomerModelQueryResult queryCustomerModelsResponse = queryCustomerModels(modelCriteria, pagination, null, select);
		return queryCustomerModelsResponse.getItems();
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public boolean manufacturerModelExists(String name) throws ServiceException{
		// True when the name query returns at least one manufacturer model. Only the first page of
		// 100 is searched.
		return !getManufacturerModels(null, name).isEmpty();
	}
	
	/**
	 * @throws ServiceException 
	 * 
	 */
	public List<Model> getManufacturerModels(String companyCrit, String nameCrit) throws ServiceException{
		// Fixed first page: start 0, at most 100 manufacturer models.
		return getManufacturerModels(companyCrit, nameCrit, 0, 100);
	}
	
	/**
	 * @throws ServiceException 
	 * 
	 */
	public List<Model> getManufacturerModels(String companyCrit, String nameCrit, int pagStart, int pagCount) throws ServiceException{
		Pagination pagination=ServicesHelper.newPagination(pagStart, pagCount);
		Select select=ServicesHelper.newCustomSelect("name", "company");
		
		ModelCriteria modelCriteria=new ModelCriteria();
		
		if(WebServicesHelper.companyCriteria(companyCrit)){
			Company company = getCompany(companyCrit);
			if(company==null){
				// A company criterion that resolves to no company gives an empty list. It is never
				// turned into a query without the company filter.
				return Collections.emptyList();
			}
			ModelCompanyCriterion mcc=new ModelCompanyCriterion();
			mcc.setValue(company.getId());
			// Keeps only manufacturer models owned by that company.
			mcc.setOnlyOwnedModels(Boolean.TRUE);
			modelCriteria.setCompany(mcc );
		}
		
		// A null name leaves the name unfiltered.
		if(nameCrit!=null){
			AdvancedStringCriterion criterion = new AdvancedStringCriterion();
			criterion.getValue().add(nameCrit);
			modelCriteria.setName(criterion);
		}

		ModelQueryResult queryManufacturerModelsResponse = queryManufacturerModels(modelCriteria, pagination, null, select);
		return queryManufacturerModelsResponse.getItems();
	}





	/**
	 * @throws ServiceException 
	 * 
	 */
	public boolean isDeviceIdAlreadyUsed(String deviceUniqueId, String companyPath, String deviceGroup) throws ServiceException {
		////// Retrieve the device in the PLT to see if it already exists
		Device device=getDeviceByUniqueId(deviceUniqueId);
		// Returns true only when the device exists and its company or group differs from the ones
		// named by companyPath and deviceGroup. An unknown device, company or group gives false.
		if (device==null) {
			return false; // Device doesn't already exist, safe to create it.
		}
		//// Get the Device API company bases on the path given as a parameter
		Company company=getCompany(companyPath);
		if (company==null) {
			return false; // The company doesn't exist. We shouldn't get here as the company is expected to exist
		}
		
		//// Get the group from path
		Group group = getGroup(companyPath, deviceGroup);
		if(group == null){
			return false;// The group doesn't exist.		
		}
				
		//// Get the company bound to the device.
		Integer deviceCompany=device.getCompany().getId();
		//// Get the group id of the device.
		Integer deviceGroupId=device.getGroup().getId();
		
		//// See if the company fetched from the path given as a parameter matches
		//// the one fetched from the device.
		if ( (deviceCompany.intValue() != company.getId()) || (deviceGroupId.intValue() != group.getId()) ) {
			// A differing company or a differing group is enough on its own. Both values come from
			// the device itself, which is why getDeviceByUniqueId selects "company" and "group".
			return true;  ////// The device exists, but the company doesn't match
							//// nor the group therefore the ID can't be used.
		} else return false; // The device exists in the correct group and in the correct company.
		
	}

	

	/**
	 * @throws ServiceException 
	 * 
	 */
	public Device getDeviceByUniqueId(String deviceUniqueId) throws ServiceException {
		Device result = null;
		
		// Page size 1, so at most one device comes back.
		Pagination pagination=ServicesHelper.newPagination(0, 1);
		// "company" and "group" are selected because isDeviceIdAlreadyUsed reads both ids from the
		// returned device.
		Select select=ServicesHelper.newCustomSelect("name", "company", "group");
		
		DeviceCriteria deviceCriteria=new DeviceCriteria(); // Creates a search criterion
		Devices devices = new Devices(); // Creates a list of devices to search for
		devices.getDevice().add(deviceUniqueId);// Adds the unique ID to the list
		deviceCriteria.setDevices(devices);// Sets the list on the criterion
		
		// qr = result of the query call
		DeviceQueryResult qr = query(deviceCriteria, pagination, null, select);

		if (qr.getItems().size() >0) {
			result=qr.getItems().get(0);
		}
		
		return result;
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	@Override
	public Company getCompany(String companyCrit) throws ServiceException {
		return getCompanyServices().getCompany(companyCrit);
	}

	private CompanyServices getCompanyServices() {
		if(companyServices==null){
			// Created once and reused. It shares this service's template.
			companyServices=new CompanyServices(template);
		}
		return companyServices;
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public Group getGroup(String companyPath, String deviceGroup) throws ServiceException {
		return getGroupServices().getGroup(companyPath, deviceGroup, GroupType.DEVICE);
	}

	private GroupServices getGroupServices() {
		if(groupServices==null){
			// Created once and reused. It shares this service's template.
			groupServices=new GroupServices(template);
		}
		return groupServices;
	}

	/**
	 * @throws ServiceException 
	 * @throws IOException 
	 * 
	 */
	public void uploadModel(File modelFile, String modelType) throws IOException, ServiceException {
		uploadModel(WebServicesHelper.getBytesFromFile(modelFile), modelType);
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	@Override
	public List<Group> getGroups(String companyCrit) throws ServiceException {
		return getGroupServices().getGroups(companyCrit, GroupType.DEVICE);
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	@Override
	public boolean groupExists(String companyCrit, String groupPath) throws ServiceException {
		return getGroupServices().groupExists(companyCrit, groupPath, GroupType.DEVICE);
	}

	/**
	 * @throws ServiceException 
	 * @throws IOException 
	 * 
	 */
	@Override
	public void uploadApplicationDescriptor(String companyPath, String groupPath, File appDescriptor) throws IOException, ServiceException {
		getGroupServices().uploadApplicationDescriptor(companyPath, groupPath, GroupType.DEVICE, appDescriptor);
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public Device getDeviceStateInfo(String uniqueCommunicationId) throws ServiceException {
		Device result = null;
	
		DeviceCriteria deviceCriteria=new DeviceCriteria();
		Devices devices = new Devices();
		devices.getDevice().add(uniqueCommunicationId);
		deviceCriteria.setDevices(devices);
		
		// Only "state" and "deleted" are selected. Other fields of the returned device are not
		// requested.
		DeviceQueryResult queryResult = query(deviceCriteria, ServicesHelper.newPagination(0, 1), null, ServicesHelper.newCustomSelect("state", "deleted"));
		
		// Null unless exactly one device comes back. With a page size of 1 that means the id
		// matched.
		if(queryResult.getItems().size()!=1){
			return result;
		}
		result = queryResult.getItems().get(0);
		
		return result;
	}

	/*(non-Javadoc)
	 * @see com.cynelin.platform.ws.services.IEntityService#close()
	 */
	@Override
	public void close(){
		// The template is the same object handed to the company and group services created here,
		// so this also closes the transport they use.
		template.close();
	}
}
