// Client library stand-in (stubs/): one page of assets.
package com.quavevel.airvantage.api.asset;

import com.quavevel.airvantage.api.commons.QueryResult;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso(Asset.class)
public class AssetQueryResult extends QueryResult<Asset> {
}
