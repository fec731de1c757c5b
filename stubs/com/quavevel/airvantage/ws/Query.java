// Client library stand-in (stubs/): a query request. The services' own requests extend it; the
// company, user and asset queries send it as it is.
package com.quavevel.airvantage.ws;

import com.quavevel.airvantage.api.asset.criteria.AssetCriteria;
import com.quavevel.airvantage.api.commons.OrderBy;
import com.quavevel.airvantage.api.commons.Pagination;
import com.quavevel.airvantage.api.commons.Select;
import com.quavevel.airvantage.api.company.criteria.CompanyCriteria;
import com.quavevel.airvantage.api.user.criteria.UserCriteria;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso({ CompanyCriteria.class, UserCriteria.class, AssetCriteria.class })
@XmlAccessorType(XmlAccessType.FIELD)
public class Query<C> {
	private Pagination pagination;
	private C criteria;
	private OrderBy orderBy;
	private Select select;

	public Pagination getPagination() {
		return pagination;
	}

	public void setPagination(Pagination pagination) {
		this.pagination = pagination;
	}

	public C getCriteria() {
		return criteria;
	}

	public void setCriteria(C criteria) {
		this.criteria = criteria;
	}

	public OrderBy getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(OrderBy orderBy) {
		this.orderBy = orderBy;
	}

	public void setSelect(Select select) {
		this.select = select;
	}
}
