package com.cynelin.platform.ws.services;

import com.cynelin.platform.ws.utils.WebServicesHelper;
import com.quavevel.airvantage.api.commons.HierarchicalCriterion;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.api.company.Company;
import com.quavevel.airvantage.api.company.CompanyQueryResult;
import com.quavevel.airvantage.api.company.criteria.CompanyCriteria;
import com.quavevel.airvantage.client.CompanyClient;
import com.quavevel.airvantage.client.commons.AirvantageWebServiceTemplate;
import com.quavevel.airvantage.client.soap.SoapTransport;
import com.quavevel.airvantage.services.ServiceException;
import com.quavevel.airvantage.services.ServicesHelper;

import java.util.List;

import org.springframework.ws.client.core.WebServiceTemplate;

/**
 * Resolves slash-separated company paths to companies, one path segment per query, starting from
 * the root.
 */
public class CompanyServices extends CompanyClient{

	public static final String WS_URL = "/soap/CompanyServices";
	
	private AirvantageWebServiceTemplate template;

	public CompanyServices(String baseUrl, String user, String password){
		this(new AirvantageWebServiceTemplate(baseUrl + WS_URL, user, password));
	}
	
	protected CompanyServices(WebServiceTemplate template){
		super(new SoapTransport(template));
		// The cast requires an AirvantageWebServiceTemplate. Any other template type fails here
		// with a ClassCastException.
		this.template= (AirvantageWebServiceTemplate)template;
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public boolean companyExists(String path) throws ServiceException {
		if(getCompany(path)!=null){
			return true;
		}
		return false;
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public Company getCompany(String companyPath) throws ServiceException {

		//// Cleans a path without slash at the beginning
		String name=WebServicesHelper.cleanName(companyPath);   
		
		Company company=null;
		Company parentCompany=null;
		// For "a/b/c" the recursion resolves "a/b", which in turn resolves "a". That costs one
		// query per segment, run root first.
		if (name.contains("/")) {   //// if path contains a slash (public/el_companyName)
			int nameStartIndex = name.lastIndexOf("/");
			String parentCompanyPath = name.substring(0, nameStartIndex);     /// parentCompanyPath contains public
			name= name.substring(nameStartIndex);			 				  /// name contains /el_companyName
			// If the parent path resolves to no company, the whole path resolves to none.
			parentCompany = getCompany(parentCompanyPath);  //// Retrieve the parent company as well.
			if (parentCompany == null) {
				return null;
			}
		}

		if(!"".equals(name)){  
				name=WebServicesHelper.cleanName(name);   		/// removes / in /el_companyName
		}
		Integer parentCompanyId = parentCompany != null ? parentCompany.getId() : null; //// null when there is no parent company
		List<Company> companies = getCompanies(name, parentCompanyId );  //// retrieves all the companies with the name criterion eq to el_companyname 
		for (Company currCompany : companies) { //// let loop at the list of companies
			// Only an exact, case-sensitive name match is kept. Other query results are ignored,
			// and null is returned when none matches.
			if(name.equals(currCompany.getName())){     //// when you find one with el_companyName in its name
				company=currCompany;					/// The pointer to this company is stored into company variable.
				break;								
			}
		}
		return company;
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
    public List<Company> getCompanies(String nameCrit, Integer parentCompanyCrit) throws ServiceException{
		// Only the first 100 companies are checked, so a match beyond that page is never found.
		Pagination pagination=ServicesHelper.newPagination(0, 100);
		Select select=ServicesHelper.newCustomSelect("name");
		
		CompanyCriteria criteria = new CompanyCriteria();
		criteria.setName(nameCrit);  //////// Here to add a criterion on a name called el_companyName
		// A null parent means no parent filter.
		if (parentCompanyCrit != null) {
			HierarchicalCriterion hc = new HierarchicalCriterion();
			hc.setValue(parentCompanyCrit);
			criteria.setParentCompany(hc);
		}

		CompanyQueryResult qr = query(criteria, pagination,null,select);		
		return qr.getItems();
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public List<Company> getCompanyAndSubCompanies(int rootCompanyID) throws ServiceException {
		Pagination pagination=ServicesHelper.newPagination(0, 1000);
		Select select=ServicesHelper.newCustomSelect("name", "parentCompany");
		CompanyCriteria criteria = new CompanyCriteria();
		HierarchicalCriterion hierarchicalCriterion = new HierarchicalCriterion();
		hierarchicalCriterion.setValue(rootCompanyID);
		// Searches the whole subtree below the root, and includeThis puts the root itself in the
		// result. At most 1000 companies are returned.
		hierarchicalCriterion.setSearchInSubTree(Boolean.TRUE);
		hierarchicalCriterion.setIncludeThis(Boolean.TRUE);
		criteria.setParentCompany(hierarchicalCriterion );		

		CompanyQueryResult qr = query(criteria, pagination,null,select);	
		return qr.getItems();
	}

	/**
	 * @throws ServiceException 
	 * 
	 */
	public Integer getCompanyId(String name) throws ServiceException {
		Integer result=null;
		
		Company company = getCompany(name);
		// Null when the path resolves to no company.
		if(company!=null){
			result = company.getId();
		}
		return result;
	}

	public void close(){
		template.close();
	}
}
