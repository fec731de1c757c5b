/*
 * Resolves one company path to its id and stops with a message if none matches. It then lists the
 * company's subtree by that id, and the device and asset groups by the path. The three services
 * share the base URL and credentials from the first three arguments, and the finally block closes
 * all three whether the lookups finish, return early or throw.
 */
package com.cynelin.platform.ws.example;

import com.cynelin.platform.ws.services.AssetServices;
import com.cynelin.platform.ws.services.CompanyServices;
import com.cynelin.platform.ws.services.DeviceServices;
import com.quavevel.airvantage.api.company.Company;
import com.quavevel.airvantage.api.group.Group;
import com.quavevel.airvantage.services.ServiceException;

/**
 * Example: prints what the services find for one company path, its id, its subtree, and its device
 * and asset groups. Arguments: base URL, user, password, company path.
 */
public class PrintCompany {

	public static void main(String[] args) throws ServiceException {
		CompanyServices companyServices = new CompanyServices(args[0], args[1], args[2]);
		DeviceServices deviceServices = new DeviceServices(args[0], args[1], args[2]);
		AssetServices assetServices = new AssetServices(args[0], args[1], args[2]);
		try {
			// Only args[3] is read inside the try, so a call with just three arguments still
			// builds the services, fails here and closes them.
			Integer id = companyServices.getCompanyId(args[3]);
			if (id == null) {
				System.out.println("No company at " + args[3]);
				return;
			}
			System.out.println("Company " + args[3] + ": id " + id);
			for (Company company : companyServices.getCompanyAndSubCompanies(id)) {
				System.out.println("  subtree: " + company.getName() + " (id " + company.getId() + ")");
			}
			for (Group group : deviceServices.getGroups(args[3])) {
				System.out.println("  device group: " + group.getName() + " (id " + group.getId() + ", parent path " + group.getParentPath() + ")");
			}
			for (Group group : assetServices.getGroups(args[3])) {
				System.out.println("  asset group: " + group.getName() + " (id " + group.getId() + ", parent path " + group.getParentPath() + ")");
			}
		} finally {
			companyServices.close();
			deviceServices.close();
			assetServices.close();
		}
	}
}
