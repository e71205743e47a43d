/*
 * Data holder for one job-news category, filled elsewhere; only id and name have getters, which
 * JobInfomation and CategoryAdapter read, while url and icon can only be set.
 */
package com.belrevik.xuyaoren.news;

public class JobCategory {
	private String id;
	private String name;
	private String url;
	private String icon;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

}
