// Stand-in platform server (stubs/): the real platform commands devices and is not rebuilt here.
// This plain server answers the client library's SOAP 1.1 requests on 127.0.0.1, on any path, by
// the request's type, computing each answer from an XML data file. An error answers a SOAP fault.
// Usage: PlatformServer <port, 0 for a free one> <data file>
package standin;

import com.quavevel.airvantage.api.administration.Model;
import com.quavevel.airvantage.api.administration.ModelQueryResult;
import com.quavevel.airvantage.api.administration.criteria.ModelCriteria;
import com.quavevel.airvantage.api.asset.Asset;
import com.quavevel.airvantage.api.asset.AssetQueryResult;
import com.quavevel.airvantage.api.asset.criteria.AssetCriteria;
import com.quavevel.airvantage.api.commons.HierarchicalCriterion;
import com.quavevel.airvantage.api.commons.OrderBy.Field;
import com.quavevel.airvantage.api.commons.OrderByType;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.QueryResult;
import com.quavevel.airvantage.api.company.Company;
import com.quavevel.airvantage.api.company.CompanyQueryResult;
import com.quavevel.airvantage.api.company.criteria.CompanyCriteria;
import com.quavevel.airvantage.api.device.CustomerModelQueryResult;
import com.quavevel.airvantage.api.device.Device;
import com.quavevel.airvantage.api.device.DeviceQueryResult;
import com.quavevel.airvantage.api.device.criteria.CustomerModelCriteria;
import com.quavevel.airvantage.api.device.criteria.DeviceCriteria;
import com.quavevel.airvantage.api.group.Group;
import com.quavevel.airvantage.api.group.GroupQueryResult;
import com.quavevel.airvantage.api.group.criteria.GroupCriteria;
import com.quavevel.airvantage.api.user.User;
import com.quavevel.airvantage.api.user.UserQueryResult;
import com.quavevel.airvantage.api.user.criteria.UserCriteria;
import com.quavevel.airvantage.client.commons.AirvantageWebServiceTemplate;
import com.quavevel.airvantage.ws.ModelFile;
import com.quavevel.airvantage.ws.Query;
import com.quavevel.airvantage.ws.device.QueryModelsRequest;
import com.quavevel.airvantage.ws.group.UploadAppDescriptorRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import jakarta.xml.bind.JAXBContext;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.ws.soap.SoapMessage;
import org.springframework.ws.soap.saaj.SaajSoapMessageFactory;

public class PlatformServer {
	private final PlatformData data;
	private final Jaxb2Marshaller marshaller = AirvantageWebServiceTemplate.MARSHALLER;
	private final SaajSoapMessageFactory messageFactory = new SaajSoapMessageFactory();
	private final HttpServer server;

	public PlatformServer(int port, File dataFile) throws Exception {
		data = (PlatformData) JAXBContext.newInstance(PlatformData.class).createUnmarshaller().unmarshal(dataFile);
		messageFactory.afterPropertiesSet();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws Exception {
		PlatformServer platform = new PlatformServer(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Stand-in platform on http://127.0.0.1:" + platform.getPort());
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) {
		SoapMessage response = messageFactory.createWebServiceMessage();
		int status = 200;
		try {
			SoapMessage request = messageFactory.createWebServiceMessage(exchange.getRequestBody());
			Object answer = answer(marshaller.unmarshal(request.getPayloadSource()));
			if (answer != null) {
				marshaller.marshal(answer, response.getPayloadResult());
			}
		} catch (Exception e) {
			status = 500;
			response.getSoapBody().addServerOrReceiverFault(String.valueOf(e.getMessage()), Locale.ENGLISH);
		}
		try (OutputStream out = exchange.getResponseBody()) {
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(status, 0);
			response.writeTo(out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Object answer(Object request) {
		if (request instanceof UploadAppDescriptorRequest upload) {
			group(upload.getGroup()).setAppDescriptor(upload.getDescriptor());
			return null;
		}
		if (request instanceof ModelFile file) {
			List<Model> models = file.isAsset() ? data.assetModels : data.manufacturerModels;
			if (file.getContent() != null) {
				addModel(models, file);
				return null;
			}
			Model model = model(models, file.getId());
			return new ModelFile(file.isAsset(), model.getId(), model.getType(), model.getContent());
		}
		Query<?> query = (Query<?>) request;
		Object criteria = query.getCriteria();
		if (criteria instanceof CompanyCriteria c) {
			List<Company> matches = new ArrayList<>();
			for (Company company : data.companies) {
				if (sameName(c.getName(), company.getName()) && (c.getParentCompany() == null || inTree(company, c.getParentCompany()))) {
					matches.add(company);
				}
			}
			return page(new CompanyQueryResult(), matches, query);
		}
		if (criteria instanceof GroupCriteria c) {
			List<Group> matches = new ArrayList<>();
			for (Group group : data.groups) {
				if (equal(c.getCompany(), group.getCompany().getId()) && sameName(c.getName(), group.getName()) && equal(c.getType(), group.getType())
						&& equal(c.getParentPath(), group.getParentPath()) && (c.getGroups() == null || c.getGroups().getId().contains(group.getId()))) {
					matches.add(group);
				}
			}
			Field order = query.getOrderBy() == null ? null : query.getOrderBy().getField().get(0);
			if (order != null && "name".equals(order.getValue())) {
				Comparator<Group> byName = Comparator.comparing(Group::getName);
				matches.sort(order.getOrder() == OrderByType.DESC ? byName.reversed() : byName);
			}
			return page(new GroupQueryResult(), matches, query);
		}
		if (criteria instanceof DeviceCriteria c) {
			List<Device> matches = new ArrayList<>();
			for (Device device : data.devices) {
				if (c.getDevices().getDevice().contains(device.getUniqueId())) {
					matches.add(device);
				}
			}
			return page(new DeviceQueryResult(), matches, query);
		}
		if (criteria instanceof AssetCriteria c) {
			List<Asset> matches = new ArrayList<>();
			for (Asset asset : data.assets) {
				if (equal(c.getDevice(), asset.getDevice()) && equal(c.getExternalId(), asset.getExternalId())) {
					matches.add(asset);
				}
			}
			return page(new AssetQueryResult(), matches, query);
		}
		if (criteria instanceof UserCriteria c) {
			List<User> matches = new ArrayList<>();
			for (User user : data.users) {
				if (c.getUsername().getValue().equals(user.getUsername())) {
					matches.add(user);
				}
			}
			return page(new UserQueryResult(), matches, query);
		}
		if (criteria instanceof CustomerModelCriteria c) {
			return page(new CustomerModelQueryResult(), models(data.customerModels, c), query);
		}
		List<Model> models = request instanceof QueryModelsRequest ? data.manufacturerModels : data.assetModels;
		return page(new ModelQueryResult(), models(models, (ModelCriteria) criteria), query);
	}

	// The page of matches that the pagination asks for; count is the number of all matches.
	private static <T> QueryResult<T> page(QueryResult<T> result, List<T> matches, Query<?> query) {
		Pagination pagination = query.getPagination();
		int from = Math.min(pagination.getStart(), matches.size());
		result.getItems().addAll(matches.subList(from, Math.min(from + pagination.getCount(), matches.size())));
		result.setCount(matches.size());
		return result;
	}

	private static boolean equal(Object wanted, Object value) {
		return wanted == null || wanted.equals(value);
	}

	private static boolean sameName(String wanted, String name) {
		return wanted == null || wanted.equalsIgnoreCase(name);
	}

	// The direct children of the criterion's company, its whole subtree with searchInSubTree, and
	// the company itself with includeThis.
	private boolean inTree(Company company, HierarchicalCriterion parent) {
		if (company.getId().equals(parent.getValue())) {
			return Boolean.TRUE.equals(parent.getIncludeThis());
		}
		Integer above = company.getParentCompany();
		while (above != null && !above.equals(parent.getValue())) {
			if (!Boolean.TRUE.equals(parent.getSearchInSubTree())) {
				return false;
			}
			for (Company c : data.companies) {
				if (c.getId().equals(above)) {
					above = c.getParentCompany();
					break;
				}
			}
		}
		return above != null;
	}

	private Group group(int id) {
		for (Group group : data.groups) {
			if (group.getId() == id) {
				return group;
			}
		}
		throw new IllegalArgumentException("No group with id " + id);
	}

	// The models owned by the criterion's company when one is given, named as one of its values.
	private static <T extends Model> List<T> models(List<T> models, ModelCriteria c) {
		List<T> matches = new ArrayList<>();
		for (T model : models) {
			boolean owned = c.getCompany() == null || (model.getCompany() != null && c.getCompany().getValue().equals(model.getCompany().getId()));
			if (owned && (c.getName() == null || c.getName().getValue().contains(model.getName()))) {
				matches.add(model);
			}
		}
		return matches;
	}

	private static Model model(List<Model> models, int id) {
		for (Model model : models) {
			if (model.getId() == id) {
				return model;
			}
		}
		throw new IllegalArgumentException("No model with id " + id);
	}

	// A new model of that side, with the next id that no model holds.
	private void addModel(List<Model> models, ModelFile file) {
		int id = 0;
		List<Model> all = new ArrayList<>(data.manufacturerModels);
		all.addAll(data.customerModels);
		all.addAll(data.assetModels);
		for (Model model : all) {
			id = Math.max(id, model.getId());
		}
		Model model = new Model();
		model.setId(id + 1);
		model.setType(file.getType());
		model.setContent(file.getContent());
		models.add(model);
	}
}
