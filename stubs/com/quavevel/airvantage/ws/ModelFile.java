// Client library stand-in (stubs/): a model file of the device or the asset side. An upload carries
// the file; a download names the model's id and is answered with the file.
package com.quavevel.airvantage.ws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ModelFile {
	private boolean asset;
	private Integer id;
	private String type;
	private byte[] content;

	ModelFile() {
	}

	public ModelFile(boolean asset, Integer id, String type, byte[] content) {
		this.asset = asset;
		this.id = id;
		this.type = type;
		this.content = content;
	}

	public boolean isAsset() {
		return asset;
	}

	public Integer getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public byte[] getContent() {
		return content;
	}
}
