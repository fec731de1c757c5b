// Client library stand-in (stubs/): asks for devices.
package com.quavevel.airvantage.ws.device;

import com.quavevel.airvantage.api.device.criteria.DeviceCriteria;
import com.quavevel.airvantage.ws.Query;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(DeviceCriteria.class)
public class QueryRequest extends Query<DeviceCriteria> {
}
