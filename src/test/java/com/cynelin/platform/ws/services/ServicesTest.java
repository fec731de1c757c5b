/*
 * Exercises the company, group, user, device and asset services against one PlatformServer loaded
 * from stubs/platform.xml, checking the ids and names that file defines. The server runs once for
 * the class, while each test opens five new services and closes them afterwards. The later tests
 * pin down the lookup rules the jobs depend on: path resolution one segment at a time, exact case,
 * empty results for unknown criteria, and when an id counts as used elsewhere.
 */
package com.cynelin.platform.ws.services;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavevel.airvantage.api.administration.Model;
import com.quavevel.airvantage.api.company.Company;
import com.quavevel.airvantage.api.group.Group;
import com.quavevel.airvantage.api.group.GroupType;
import com.quavevel.airvantage.services.ServiceException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.PlatformServer;

/**
 * Runs every job of the services against the stand-in platform, loaded with stubs/platform.xml.
 */
class ServicesTest {
	private static PlatformServer platform;
	private static String url;

	private CompanyServices companyServices;
	private GroupServices groupServices;
	private UserServices userServices;
	private DeviceServices deviceServices;
	private AssetServices assetServices;

	@TempDir
	Path dir;

	@BeforeAll
	static void startPlatform() throws Exception {
		// Port 0 is passed and the port in use is read back with getPort; the XML path is
		// relative, so the tests must run with the project root as working directory.
		platform = new PlatformServer(0, new File("stubs/platform.xml"));
		url = "http://127.0.0.1:" + platform.getPort();
	}

	@AfterAll
	static void stopPlatform() {
		platform.stop();
	}

	@BeforeEach
	void openServices() {
		companyServices = new CompanyServices(url, "alice", "secret");
		groupServices = new GroupServices(url, "alice", "secret");
		userServices = new UserServices(url, "alice", "secret");
		deviceServices = new DeviceServices(url, "alice", "secret");
		assetServices = new AssetServices(url, "alice", "secret");
	}

	@AfterEach
	void closeServices() {
		companyServices.close();
		groupServices.close();
		userServices.close();
		deviceServices.close();
		assetServices.close();
	}

	@Test
	void resolvesCompanyPath() throws Exception {
		// Paths resolve from the top, acme then robots under it, giving company 2; a leading slash
		// is accepted, as the next checks show.
		assertEquals(2, (int) companyServices.getCompanyId("acme/robots"));
		assertTrue(companyServices.companyExists("/acme/robots/arms"));
		// The group, device and asset services resolve the same paths and return the whole
		// Company: acme/robots/arms is 4 and globex is 5.
		assertEquals(4, (int) groupServices.getCompany("acme/robots/arms").getId());
		assertEquals(5, (int) deviceServices.getCompany("globex").getId());
		assertEquals(2, (int) assetServices.getCompany("/acme/robots").getId());
	}

	@Test
	void listsCompaniesByNameUnderParent() throws Exception {
		// Companies named robots under company 1 come back as 2 and 3, and 3 is acme/ROBOTS, so
		// this name search does not require exact case the way path resolution does.
		assertEquals(List.of(2, 3), ids(companyServices.getCompanies("robots", 1)));
	}

	@Test
	void listsCompanyAndSubtree() throws Exception {
		// The subtree of company 2 lists the company itself first, then arms (4) below it.
		assertEquals(List.of(2, 4), ids(companyServices.getCompanyAndSubCompanies(2)));
	}

	@Test
	void findsRootCompanyOfUser() throws Exception {
		assertEquals(2, userServices.getRootCompany("alice"));
	}

	@Test
	void resolvesGroupPathPerType() throws Exception {
		// Group paths resolve under both company and type: fleet is a device group with children
		// north (11) and south (12), and separately an asset group (14).
		assertEquals(11, (int) groupServices.getGroup("/acme/robots", "/fleet/north", GroupType.DEVICE).getId());
		assertEquals(14, (int) groupServices.getGroup("acme/robots", "fleet", GroupType.ASSET).getId());
		assertEquals(12, (int) deviceServices.getGroup("acme/robots", "fleet/south").getId());
		assertTrue(assetServices.groupExists("acme/robots", "shelf"));
		assertFalse(assetServices.groupExists("acme/robots", "depot"));
	}

	@Test
	void listsGroupsOfOneTypeByName() throws Exception {
		// Groups of one type at every level come back in one flat list, in name order.
		assertEquals(List.of("depot", "fleet", "north", "south"), names(groupServices.getGroups("acme/robots", GroupType.DEVICE)));
		assertEquals(List.of("depot", "fleet", "north", "south"), names(deviceServices.getGroups("acme/robots")));
		assertEquals(List.of("fleet", "shelf"), names(assetServices.getGroups("acme/robots")));
	}

	@Test
	void listsRootGroups() throws Exception {
		// Only the top groups of company 2: depot and fleet, without fleet's children north and
		// south.
		assertEquals(List.of("depot", "fleet"), names(groupServices.getOnlyRootGroups(2, GroupType.DEVICE)));
	}

	@Test
	void fetchesGroupById() throws Exception {
		Group group = groupServices.getGroup(12);
		assertEquals("south", group.getName());
		assertEquals(2, (int) group.getCompany().getId());
		assertNull(groupServices.getGroup(999));
	}

	@Test
	void uploadsApplicationDescriptor() throws Exception {
		File file = write("app.xml", "<app/>");
		// The descriptor is read back by id: the DEVICE group fleet/north is 11, and the asset
		// group shelf, whose upload takes no type, is 15.
		groupServices.uploadApplicationDescriptor("acme/robots", "fleet/north", GroupType.DEVICE, file);
		assertArrayEquals("<app/>".getBytes(), groupServices.getGroup(11).getAppDescriptor());
		assetServices.uploadApplicationDescriptor("acme/robots", "shelf", file);
		assertArrayEquals("<app/>".getBytes(), groupServices.getGroup(15).getAppDescriptor());
	}

	@Test
	void findsCustomerModels() throws Exception {
		// Customer models of acme/robots are only custom-tracker; with a null company criterion,
		// the name alone finds custom-gateway, id 201.
		assertEquals(List.of("custom-tracker"), modelNames(deviceServices.getCustomerModels("acme/robots", null)));
		assertEquals(201, (int) deviceServices.getCustomerModel(null, "custom-gateway").getId());
		// A blank company criterion still lets custom-gateway, which acme/robots lacks, come back;
		// with both trailing numbers set to 1, the answer is that one model.
		assertEquals(List.of("custom-gateway"), modelNames(deviceServices.getCustomerModels(" ", null, 1, 1)));
		assertTrue(deviceServices.customerModelExists("custom-tracker"));
		assertFalse(deviceServices.customerModelExists("tracker"));
	}

	@Test
	void findsManufacturerModels() throws Exception {
		assertEquals(List.of("gateway"), modelNames(deviceServices.getManufacturerModels("/globex", null)));
		assertTrue(deviceServices.manufacturerModelExists("tracker"));
		assertFalse(deviceServices.manufacturerModelExists("pump"));
	}

	@Test
	void findsDeviceByUniqueId() throws Exception {
		// DEV-1 sits in group 11, fleet/north; an unknown unique id gives null.
		assertEquals(11, (int) deviceServices.getDeviceByUniqueId("DEV-1").getGroup().getId());
		assertNull(deviceServices.getDeviceByUniqueId("DEV-9"));
	}

	@Test
	void tellsDeviceIdUsedElsewhere() throws Exception {
		// DEV-1 is in fleet/north, so checking it against fleet/south reports it as used
		// elsewhere.
		assertTrue(deviceServices.isDeviceIdAlreadyUsed("DEV-1", "acme/robots", "fleet/south"));
	}

	@Test
	void readsDeviceState() throws Exception {
		assertEquals("INACTIVE", deviceServices.getDeviceStateInfo("DEV-2").getState());
		assertNull(deviceServices.getDeviceStateInfo("DEV-9"));
	}

	@Test
	void uploadsAndDownloadsDeviceModel() throws Exception {
		// The uploaded model is taken as the last of the unfiltered manufacturer list, so this
		// relies on uploads being listed after the models already there.
		deviceServices.uploadModel(write("model.xml", "<model/>"), "xml");
		List<Model> models = deviceServices.getManufacturerModels(null, null);
		Model uploaded = models.get(models.size() - 1);
		assertEquals("xml", uploaded.getType());
		// Calling through IEntityService checks that the interface method reaches the device
		// implementation along with its type argument.
		IEntityService service = deviceServices;
		assertArrayEquals("<model/>".getBytes(), service.downloadModel(uploaded.getId(), "xml"));
	}

	@Test
	void findsAssetModels() throws Exception {
		assertEquals(List.of("pump"), modelNames(assetServices.getAssetModels("acme/robots", null)));
		assertEquals(301, (int) assetServices.getAssetModel(null, "valve").getId());
		assertTrue(assetServices.assetModelExists("pump"));
		assertFalse(assetServices.assetModelExists("tracker"));
	}

	@Test
	void findsAssetByDeviceAndId() throws Exception {
		assertEquals(14, (int) assetServices.getAssetByUniqueId("DEV-1", "A-1").getGroup().getId());
		assertNull(assetServices.getAssetByUniqueId("DEV-2", "A-1"));
	}

	@Test
	void tellsAssetIdUsedElsewhere() throws Exception {
		assertTrue(assetServices.isAssetIdAlreadyUsed("DEV-1", "A-1", "acme/robots", "shelf"));
	}

	@Test
	void uploadsAndDownloadsAssetModel() throws Exception {
		assetServices.uploadModel(write("asset.xml", "<asset/>"));
		List<Model> models = assetServices.getAssetModels(null, null);
		IEntityService service = assetServices;
		assertArrayEquals("<asset/>".getBytes(), service.downloadModel(models.get(models.size() - 1).getId(), null));
	}

	@Test
	void closedServicesFail() throws Exception {
		// Each service makes one call before it is closed, and any further call must then throw
		// IllegalStateException; the other three services are checked one by one after the loop.
		IEntityService[] services = { deviceServices, assetServices };
		groupServices.getGroups("acme/robots", GroupType.DEVICE);
		for (IEntityService service : services) {
			service.getCompany("acme");
			service.close();
			assertThrows(IllegalStateException.class, () -> service.getCompany("acme"));
		}
		groupServices.close();
		assertThrows(IllegalStateException.class, () -> groupServices.getGroup(11));
		companyServices.close();
		assertThrows(IllegalStateException.class, () -> companyServices.getCompany("acme"));
		userServices.close();
		assertThrows(IllegalStateException.class, () -> userServices.getRootCompany("alice"));
	}

	// Rules the jobs rest on

	@Test
	void pathsResolveOneSegmentAtATime() throws Exception {
		// A missing segment anywhere in a company or group path gives null rather than an
		// exception, and north is not found alone because group paths start at the top groups.
		assertNull(companyServices.getCompany("acme/robots/nope"));
		assertNull(companyServices.getCompany("nope/robots"));
		assertNull(groupServices.getGroup("acme/robots", "north", GroupType.DEVICE));
		assertFalse(companyServices.companyExists("nope"));
		assertNull(groupServices.getGroup("acme/robots", "nope/north", GroupType.DEVICE));
		assertNull(groupServices.getGroup("acme/robots", "fleet/nope", GroupType.DEVICE));
		assertNull(groupServices.getGroup("acme/nope", "fleet", GroupType.DEVICE));
	}

	@Test
	void onlyExactCaseSensitiveNameIsKept() throws Exception {
		// acme/ROBOTS is company 3, and acme/Robots matches neither 2 nor 3, so only a name equal
		// in case is kept.
		assertEquals(3, (int) companyServices.getCompanyId("acme/ROBOTS"));
		assertNull(companyServices.getCompany("acme/Robots"));
		assertNull(groupServices.getGroup("acme/robots", "FLEET", GroupType.DEVICE));
	}

	@Test
	void unknownCompanyCriterionGivesEmptyList() throws Exception {
		// An unknown company path in a criterion gives an empty list, rather than ignoring the
		// criterion or throwing.
		assertTrue(deviceServices.getCustomerModels("acme/nope", null).isEmpty());
		assertTrue(deviceServices.getManufacturerModels("acme/nope", null).isEmpty());
		assertTrue(assetServices.getAssetModels("acme/nope", null).isEmpty());
		assertTrue(groupServices.getGroups("acme/nope", GroupType.DEVICE).isEmpty());
	}

	@Test
	void deviceIdIsUsedOnlyInAnotherCompanyOrGroup() throws Exception {
		// An unknown id gives false, DEV-1 checked against its own group fleet/north gives false,
		// and DEV-2, placed elsewhere, gives true. An unknown company or group gives false, not an
		// exception.
		assertFalse(deviceServices.isDeviceIdAlreadyUsed("DEV-9", "acme/robots", "fleet/north"));
		assertFalse(deviceServices.isDeviceIdAlreadyUsed("DEV-1", "acme/robots", "fleet/north"));
		assertTrue(deviceServices.isDeviceIdAlreadyUsed("DEV-2", "acme/robots", "fleet/north"));
		assertFalse(deviceServices.isDeviceIdAlreadyUsed("DEV-1", "acme/nope", "fleet/north"));
		assertFalse(deviceServices.isDeviceIdAlreadyUsed("DEV-1", "acme/robots", "nope"));
	}

	@Test
	void assetIdIsUsedOnlyInAnotherCompanyOrGroup() throws Exception {
		// The same rules apply, keyed on device and external id together: A-1 on DEV-1 lives in
		// fleet (14), while A-2 on DEV-2 lies outside it.
		assertFalse(assetServices.isAssetIdAlreadyUsed("DEV-1", "A-9", "acme/robots", "fleet"));
		assertFalse(assetServices.isAssetIdAlreadyUsed("DEV-1", "A-1", "acme/robots", "fleet"));
		assertTrue(assetServices.isAssetIdAlreadyUsed("DEV-2", "A-2", "acme/robots", "fleet"));
		assertFalse(assetServices.isAssetIdAlreadyUsed("DEV-1", "A-1", "acme/nope", "fleet"));
		assertFalse(assetServices.isAssetIdAlreadyUsed("DEV-1", "A-1", "acme/robots", "nope"));
	}

	@Test
	void unknownGroupOrModelRaisesServiceException() throws Exception {
		// Writing to or reading from an unknown group or model throws ServiceException, and for a
		// group id the message carries the id.
		ServiceException e = assertThrows(ServiceException.class, () -> groupServices.uploadApplicationDescriptor(999, new byte[] { 1 }));
		assertEquals("No group with id 999", e.getMessage());
		File file = write("app.xml", "<app/>");
		assertThrows(ServiceException.class, () -> groupServices.uploadApplicationDescriptor("acme/robots", "nope", GroupType.DEVICE, file));
		assertThrows(ServiceException.class, () -> deviceServices.downloadModel(999, "xml"));
		assertThrows(ServiceException.class, () -> assetServices.downloadModel(999, null));
	}

	private File write(String name, String content) throws Exception {
		return Files.writeString(dir.resolve(name), content).toFile();
	}

	/**
	 * The list helpers keep the returned order, so each assertEquals on a list also checks the
	 * order.
	 */
	private static List<Integer> ids(List<Company> companies) {
		List<Integer> ids = new ArrayList<>();
		for (Company company : companies) {
			ids.add(company.getId());
		}
		return ids;
	}

	private static List<String> names(List<Group> groups) {
		List<String> names = new ArrayList<>();
		for (Group group : groups) {
			names.add(group.getName());
		}
		return names;
	}

	private static List<String> modelNames(List<? extends Model> models) {
		List<String> names = new ArrayList<>();
		for (Model model : models) {
			names.add(model.getName());
		}
		return names;
	}
}
