// Client library stand-in (stubs/): one page of devices.
package com.quavevel.airvantage.api.device;

import com.quavevel.airvantage.api.commons.QueryResult;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(Device.class)
public class DeviceQueryResult extends QueryResult<Device> {
}
