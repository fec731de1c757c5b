/*
 * Queries the user service to find the company a user belongs to, and closes the underlying
 * template when done. The public constructor appends the service's SOAP path to the API base URL.
 * The protected one wraps a given template in the transport used by the inherited client.
 */
package com.cynelin.platform.ws.services;

import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.api.commons.StringCriterion;
import com.quavevel.airvantage.api.commons.StringOperator;
import com.quavevel.airvantage.api.user.User;
import com.quavevel.airvantage.api.user.UserQueryResult;
import com.quavevel.airvantage.api.user.criteria.UserCriteria;
import com.quavevel.airvantage.client.UserClient;
import com.quavevel.airvantage.client.commons.AirvantageWebServiceTemplate;
import com.quavevel.airvantage.client.soap.SoapTransport;
import com.quavevel.airvantage.services.ServiceException;
import com.quavevel.airvantage.services.ServicesHelper;

import org.springframework.ws.client.core.WebServiceTemplate;

public class UserServices extends UserClient {
	public static final String WS_URL = "/soap/UserServices";
	
	private AirvantageWebServiceTemplate template;
	
	public UserServices(String apiUrl, String username, String password) {
		this(new AirvantageWebServiceTemplate(apiUrl + WS_URL, username, password));
	}
	
	protected UserServices(WebServiceTemplate wst) {
		super(new SoapTransport(wst));
		// Any template other than AirvantageWebServiceTemplate fails this cast.
		this.template = (AirvantageWebServiceTemplate) wst;
	}
	
	/**
	 * Looks the user up by an exact username match, asking only for username and company, and
	 * returns that company's id.
	 */
	public int getRootCompany(String username) throws ServiceException {
		// Pagination criterion
		Pagination pagination = ServicesHelper.newPagination(0, 1);
		
		// Select criterion
		Select select = ServicesHelper.newCustomSelect("username", "company");
		
		// Filter criterion
		UserCriteria crit = new UserCriteria();
		StringCriterion usernameCrit = new StringCriterion();
		usernameCrit.setOperator(StringOperator.EQ);
		usernameCrit.setValue(username);
		crit.setUsername(usernameCrit);
		
		// Perform query
		UserQueryResult qr = query(crit, pagination, null, select);
		
		// With no matching user the list is empty, and get(0) throws IndexOutOfBoundsException.
		User user = qr.getItems().get(0);
		
		return user.getCompany().getId();
	}
	
	public void close() {
		template.close();
	}
	
}
