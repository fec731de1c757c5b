package com.cynelin.platform.ws.services;

import com.cynelin.platform.ws.utils.WebServicesHelper;
import com.quavevel.airvantage.api.administration.Model;
import com.quavevel.airvantage.api.administration.ModelQueryResult;
import com.quavevel.airvantage.api.administration.criteria.ModelCompanyCriterion;
import com.quavevel.airvantage.api.administration.criteria.ModelCriteria;
import com.quavevel.airvantage.api.asset.Asset;
import com.quavevel.airvantage.api.asset.AssetQueryResult;
import com.quavevel.airvantage.api.asset.criteria.AssetCriteria;
import com.quavevel.airvantage.api.commons.AdvancedStringCriterion;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.api.company.Company;
import com.quavevel.airvantage.api.group.Group;
import com.quavevel.airvantage.api.group.GroupType;
import com.quavevel.airvantage.client.AssetClient;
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
 * Asset-side entry point. Company and group lookups go through helper services. Those helpers are
 * created on first use and share this object's template.
 */
public class AssetServices extends AssetClient implements IEntityService{

	public static final String WS_URL = "/soap/AssetServices";
	
	private GroupServices groupServices;
	private CompanyServices companyServices;
	
	private AirvantageWebServiceTemplate template;

	public AssetServices(String baseUrl, String user, String password){
		this(new AirvantageWebServiceTemplate(baseUrl + WS_URL, user, password));
	}
	
	protected AssetServices(WebServiceTemplate template){
		super(new SoapTransport(template));
		// The cast requires an AirvantageWebServiceTemplate. Any other WebServiceTemplate fails
		// here with a ClassCastException, so the public constructor, which always builds one, is
		// the usual way in.
		this.template= (AirvantageWebServiceTemplate)template;
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public boolean assetModelExists(String name) throws ServiceException{
		// True when the name query returns at least one model. Only the first page of 100 is
		// searched.
		return !getAssetModels(null, name).isEmpty();
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public Model getAssetModel(String companyCrit, String nameCrit) throws ServiceException{
		List<Model> assetModels = getAssetModels(companyCrit, nameCrit);
		if(assetModels.isEmpty()){
			return null;
		}
		// With several matches the first in server order is returned. Null means no match.
		return assetModels.get(0);
	}

	/**
	 * @throws ServiceException
	 */
	public List<Model> getAssetModels(String companyCrit, String nameCrit) throws ServiceException {
		// Fixed first page: start 0, at most 100 models.
		return getAssetModels(companyCrit, nameCrit, 0, 100);
	}
	

	/**
	 * @throws ServiceException
	 */
	public List<Model> getAssetModels(String companyCrit, String nameCrit, int pagStart, int pagCount) throws ServiceException {
		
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
			// Keeps only models owned by that company.
			mcc.setOnlyOwnedModels(Boolean.TRUE);
			modelCriteria.setCompany(mcc );
		}
		
		// A null name leaves the name unfiltered.
		if(nameCrit!=null){
			AdvancedStringCriterion criterion = new AdvancedStringCriterion();
			criterion.getValue().add(nameCrit);
			modelCriteria.setName(criterion);
		}

		ModelQueryResult result = queryAssetModels(modelCriteria,pagination,null,select);
		
		return result.getItems();
	}
	

	/**
	 * @throws ServiceException 
	 * 
	 */
	public boolean isAssetIdAlreadyUsed(String deviceUniqueId, String assetId, String companyPath, String assetGroup) throws ServiceException {
		////// Retrieve the asset in the PLT to see if it already exists
		Asset asset=getAssetByUniqueId(deviceUniqueId, assetId);
		// Returns true only when the asset exists and its group, or that group's company, differs
		// from the ones named by companyPath and assetGroup. An unknown asset, company or group
		// gives false.
		if (asset==null) {
			return false; // Asset doesn't already exist, safe to create it.
		}
		//// Get the Asset API company bases on the path given as a parameter
		Company company=getCompany(companyPath);
		if (company==null) {
			return false; // The company doesn't exist. We shouldn't get here as the company is expected to exist
		}
		
		//// Get the group from path
		Group group = getGroup(companyPath, assetGroup);
		if(group == null){
			return false;// The group doesn't exist.		
		}

		//// Get the group from the asset.
		Group groupOfAsset=getGroup(asset.getGroup().getId());
		//// Get the company bound to the group from the asset.
		Integer assetCompany=groupOfAsset.getCompany().getId();
		//// Get the group id of the asset.
		Integer assetGroupId=groupOfAsset.getId();
		//// See if the company fetched from the path given as a parameter matches
		//// the one fetched from the asset.
		if ((assetCompany.intValue()!=company.getId()) || (assetGroupId.intValue() != group.getId())) {
			// A differing company or a differing group is enough on its own. The asset's company
			// is read from its group, which is fetched again by id, not from the asset itself.
			return true;  ////// The asset exists, but the company doesn't match
							//// nor the group therefore the ID can't be used.
		} else return false; // The asset exists in the correct group and in the correct company.
		
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	private Group getGroup(int id) throws ServiceException {
		return getGroupServices().getGroup(id);
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public Asset getAssetByUniqueId(String deviceUniqueId, String assetId) throws ServiceException{
		Asset result = null;

		// Page size 1, so at most one asset comes back. With several matches the server's first
		// one is returned.
		Pagination pagination=ServicesHelper.newPagination(0, 1);
		// The group is selected because isAssetIdAlreadyUsed reads the asset's group id.
		Select select=ServicesHelper.newCustomSelect("name", "group");
		
		AssetCriteria assetCriteria=new AssetCriteria();
		// Both the device and the external id narrow the search.
		assetCriteria.setDevice(deviceUniqueId);
		assetCriteria.setExternalId(assetId);

		AssetQueryResult qr = query(assetCriteria, pagination, null, select);
		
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
	public Group getGroup(String companyPath, String assetGroup) throws ServiceException {
		return getGroupServices().getGroup(companyPath, assetGroup, GroupType.ASSET);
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
	public void uploadModel(File assetModelFile) throws IOException, ServiceException {
		uploadModel(WebServicesHelper.getBytesFromFile(assetModelFile));
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	@Override
	public List<Group> getGroups(String companyCrit) throws ServiceException {
		return getGroupServices().getGroups(companyCrit, GroupType.ASSET);
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	@Override
	public boolean groupExists(String companyCrit, String groupPath) throws ServiceException {
		return getGroupServices().groupExists(companyCrit, groupPath, GroupType.ASSET);
	}

	/**
	 * @throws ServiceException 
	 * @throws IOException 
	 * 
	 */
	@Override
	public void uploadApplicationDescriptor(String companyPath, String groupPath, File appDescriptor) throws IOException, ServiceException {
		getGroupServices().uploadApplicationDescriptor(companyPath, groupPath, GroupType.ASSET, appDescriptor);
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	@Override
	public byte[] downloadModel(int modelId, String modelType) throws ServiceException{
		return downloadModel(modelId);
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
