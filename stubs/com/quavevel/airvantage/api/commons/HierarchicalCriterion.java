// Client library stand-in (stubs/): the children of an entity, or its whole subtree, with or without the entity itself.
package com.quavevel.airvantage.api.commons;

public class HierarchicalCriterion {
	private Integer value;
	private Boolean searchInSubTree;
	private Boolean includeThis;

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	public Boolean getSearchInSubTree() {
		return searchInSubTree;
	}

	public void setSearchInSubTree(Boolean searchInSubTree) {
		this.searchInSubTree = searchInSubTree;
	}

	public Boolean getIncludeThis() {
		return includeThis;
	}

	public void setIncludeThis(Boolean includeThis) {
		this.includeThis = includeThis;
	}
}
