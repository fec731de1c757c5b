/*
 * Wraps the inherited group SOAP client with lookups by company name and slash-separated group
 * path, plus descriptor uploads and lookup by id. A path such as "a/b" is resolved by getGroup one
 * segment at a time, each step querying the children of the group found in the step before through
 * getGroups. Company names are resolved by a CompanyServices instance created on first use, and it
 * shares this object's template. close shuts down that helper and then the template.
 */
package com.cynelin.platform.ws.services;

import com.cynelin.platform.ws.utils.WebServicesHelper;
import com.quavevel.airvantage.api.commons.OrderBy;
import com.quavevel.airvantage.api.commons.OrderBy.Field;
import com.quavevel.airvantage.api.commons.OrderByType;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.api.commons.UIDs;
import com.quavevel.airvantage.api.company.Company;
import com.quavevel.airvantage.api.group.Group;
import com.quavevel.airvantage.api.group.GroupQueryResult;
import com.quavevel.airvantage.api.group.GroupType;
import com.quavevel.airvantage.api.group.criteria.GroupCriteria;
import com.quavevel.airvantage.client.GroupClient;
import com.quavevel.airvantage.client.commons.AirvantageWebServiceTemplate;
import com.quavevel.airvantage.client.soap.SoapTransport;
import com.quavevel.airvantage.services.ServiceException;
import com.quavevel.airvantage.services.ServicesHelper;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.springframework.ws.client.core.WebServiceTemplate;

public class GroupServices extends GroupClient {
	public static final String WS_URL = "/soap/GroupServices";

	private CompanyServices companyServices;
	/**
	 * Kept as the concrete template so it can be closed and handed to the lazily built
	 * CompanyServices.
	 */
	private AirvantageWebServiceTemplate template;

	public GroupServices(String apiUrl, String username, String password) {
		this(new AirvantageWebServiceTemplate(apiUrl + WS_URL, username, password));
	}

	protected GroupServices(WebServiceTemplate wst) {
		super(new SoapTransport(wst));
		// The cast requires callers of this constructor to pass an AirvantageWebServiceTemplate;
		// any other WebServiceTemplate fails here with a ClassCastException.
		this.template = (AirvantageWebServiceTemplate) wst;
	}

	/**
	 * True exactly when getGroup resolves the whole path to a group; every failure of getGroup
	 * ends as false.
	 */
	public boolean groupExists(String companyCrit, String groupCrit, GroupType type) throws ServiceException {
		if (getGroup(companyCrit, groupCrit, type) != null) {
			return true;
		}
		return false;
	}
	
	public Group getGroup(String companyCrit, String groupCrit, GroupType type) throws ServiceException {
		String companyName = WebServicesHelper.cleanName(companyCrit);
	
		String groupName = WebServicesHelper.cleanName(groupCrit);
		// Each segment is one level of the hierarchy: "a/b" resolves "a" among root groups, then
		// "b" among the children of "a".
		String[] groupNames = groupName.split("/");
	
		Group parentGroup = null;
		boolean found;
	
		// Walk down the path one segment at a time, starting from the root level
		for (String name : groupNames) {
			// On the first segment parentGroup is null, so getGroups limits the search to root
			// groups; later segments search the children of the previous match.
			List<Group> groups = getGroups(companyName, name, parentGroup, type);
	
			found = false;
			for (Group g : groups) {
				// Only an exact name match counts, and only among the at most 100 name-sorted rows
				// returned by getGroups.
				if (name.equals(g.getName())) {
					found = true;
					parentGroup = g;
					break;
				}
			}
			if (!found) {
				// Resetting here makes an unmatched segment anywhere in the path return null
				// rather than the last group that did match.
				parentGroup = null;
				break;
			}
		}
	
		return parentGroup;
	}

	public List<Group> getGroups(String companyCrit, GroupType type) throws ServiceException {
		return getGroups(companyCrit, null, null, type);
	}

	/**
	 * Builds one query from the filters given: company, name, type and parent. It returns at most
	 * the first 100 matches, sorted by name, with only name, company and parentPath selected. An
	 * unknown company gives an empty list and no group query is made.
	 */
	public List<Group> getGroups(String companyCrit, String nameCrit, Group parentGroup, GroupType type) throws ServiceException {
		// Find company
		Company company = getCompany(companyCrit);
		if (company == null) {
			return Collections.emptyList();
		}
	
		// Order criterion
		OrderBy orderCrit = new OrderBy();
		Field field = new Field();
		field.setOrder(OrderByType.ASC);
		field.setValue("name");
		orderCrit.getField().add(field);
	
		// Filter criterion
		GroupCriteria crit = new GroupCriteria();
		if (companyCrit != null) {
			crit.setCompany(company.getId());
		}
	
		if (nameCrit != null) {
			crit.setName(WebServicesHelper.cleanName(nameCrit));
		}
	
		crit.setType(type);
	
		if (parentGroup != null) {
			// Child groups carry their parent's path plus the parent id: a root group with id 12
			// and parentPath "/" has children with parentPath "/12/".
			crit.setParentPath(parentGroup.getParentPath() + parentGroup.getId() + "/");
		} else if (nameCrit != null) {
			// A name with no parent group is looked up among the root groups only.
			crit.setParentPath("/");
		}
	
		// Pagination criterion
		Pagination pagination = ServicesHelper.newPagination(0, 100);
	
		// Select
		Select select = ServicesHelper.newCustomSelect("name", "company", "parentPath");
	
		// Perform query
		GroupQueryResult qr = queryGroups(crit, pagination, orderCrit, select);
	
		// Only the first page is returned, so groups past the hundredth by name are not in the
		// list.
		return qr.getItems();
	}

	/**
	 * Returns the list of groups where parentPath is "/"
	 */
	public List<Group> getOnlyRootGroups(int cid, GroupType type)
			throws ServiceException {

		GroupCriteria crit = new GroupCriteria();
		crit.setCompany(cid);
		crit.setParentPath("/");
		crit.setType(type);

		OrderBy orderCrit = new OrderBy();
		Field field = new Field();
		field.setOrder(OrderByType.ASC);
		field.setValue("name");
		orderCrit.getField().add(field);

		// Pagination criterion
		Pagination pagination = ServicesHelper.newPagination(0, 100);

		// Select
		Select select = ServicesHelper.newCustomSelect("name", "company", "parentPath");

		// Perform query
		GroupQueryResult qr = queryGroups(crit, pagination, orderCrit, select);

		return qr.getItems();
	}


	public void uploadApplicationDescriptor(String companyCrit, String groupCrit, GroupType type, File file) throws IOException, ServiceException {
		Group targetGroup = getGroup(companyCrit, groupCrit, type);
		if (targetGroup == null) {
			// Builds a ServiceException with the given path and a null cause.
			throw new ServiceException("No group at path " + groupCrit, null);
		}
	
		uploadApplicationDescriptor(targetGroup.getId(), file);
	}

	public void uploadApplicationDescriptor(int targetGroupId, File file) throws IOException, ServiceException {
		// Reads the whole file into memory before sending.
		uploadApplicationDescriptor(targetGroupId, WebServicesHelper.getBytesFromFile(file));
	}

	public void uploadApplicationDescriptor(int targetGroupId, byte[] fileDatas) throws ServiceException {
		// Passes the bytes to the upload inherited from the group client.
		uploadAppDescriptor(targetGroupId, fileDatas);
	}

	public Company getCompany(String compCrit) throws ServiceException {
		return getCompanyServices().getCompany(compCrit);
	}

	/**
	 * Created on first call and then reused.
	 */
	private CompanyServices getCompanyServices() {
		if (companyServices == null) {
			companyServices = new CompanyServices(template);
		}
		return companyServices;
	}
	
	/**
	 * Fetch group entity by its id.
	 * 
	 * @param groupId The id of group to fetch.
	 * @return An Group object, or null if no group found with the id passed as argument.
	 */
	public Group getGroup(final int groupId) throws ServiceException {
		// One row is enough because the filter is a single group id.
		Pagination pagination = ServicesHelper.newPagination(0, 1);
		
		// Order
		OrderBy orderCrit = new OrderBy();
		Field field = new Field();
		field.setOrder(OrderByType.ASC);
		field.setValue("name");
		orderCrit.getField().add(field);
		
		// Select
		Select select = ServicesHelper.newCustomSelect("name", "company");
		
		// Group criterion
		GroupCriteria crit = new GroupCriteria();
		UIDs uids = new UIDs();
		uids.getId().add(groupId);
	
		crit.setGroups(uids);
		
		GroupQueryResult qgr = queryGroups(crit, pagination, orderCrit, select);
		
		Group result = null;
		// A zero count means no group has that id, and null is returned.
		if (qgr.getCount() > 0) {
			result = qgr.getItems().get(0);
		}
		
		return result;
	}
	
	public void close() {
		// If no company lookup has happened yet, this call creates the helper only to close it.
		getCompanyServices().close();
		template.close();
	}
}
