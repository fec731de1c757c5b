// Client library stand-in (stubs/): uploads an application descriptor to a group.
package com.quavevel.airvantage.ws.group;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class UploadAppDescriptorRequest {
	private int group;
	private byte[] descriptor;

	UploadAppDescriptorRequest() {
	}

	public UploadAppDescriptorRequest(int group, byte[] descriptor) {
		this.group = group;
		this.descriptor = descriptor;
	}

	public int getGroup() {
		return group;
	}

	public byte[] getDescriptor() {
		return descriptor;
	}
}
