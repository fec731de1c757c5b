// Stand-in platform server (stubs/): the data it answers from, read from one XML file.
package standin;

import com.quavevel.airvantage.api.administration.Model;
import com.quavevel.airvantage.api.asset.Asset;
import com.quavevel.airvantage.api.company.Company;
import com.quavevel.airvantage.api.device.CustomerModel;
import com.quavevel.airvantage.api.device.Device;
import com.quavevel.airvantage.api.group.Group;
import com.quavevel.airvantage.api.user.User;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement(name = "platform")
@XmlAccessorType(XmlAccessType.FIELD)
public class PlatformData {
	@XmlElement(name = "company")
	List<Company> companies = new ArrayList<>();
	@XmlElement(name = "group")
	List<Group> groups = new ArrayList<>();
	@XmlElement(name = "device")
	List<Device> devices = new ArrayList<>();
	@XmlElement(name = "asset")
	List<Asset> assets = new ArrayList<>();
	@XmlElement(name = "user")
	List<User> users = new ArrayList<>();
	@XmlElement(name = "manufacturerModel")
	List<Model> manufacturerModels = new ArrayList<>();
	@XmlElement(name = "customerModel")
	List<CustomerModel> customerModels = new ArrayList<>();
	@XmlElement(name = "assetModel")
	List<Model> assetModels = new ArrayList<>();
}
