/*
 * Holds one recruit entry as plain strings. The entry is filled field by field from a server row
 * and read back to populate the form. Nothing is checked or converted here, and every field stays
 * null until its setter runs.
 */
package com.belrevik.xuyaoren.tinyrecruit;

public class RecruitInfo {
	private String linkman;
	private String companyName;
	private String phone;
	private String title;
	private String mans;
	private String require;
	/**
	 * Epoch seconds as text; TinyRecruitContentHandler multiplies the parsed value by 1000, so
	 * "60" means one minute after the epoch.
	 */
	private String time;
	private String address;
	/**
	 * The delete and refresh tasks trim this before sending it, and a null value makes them fail.
	 */
	private String id;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMans() {
		return mans;
	}
	public void setMans(String mans) {
		this.mans = mans;
	}
	public String getRequire() {
		return require;
	}
	public void setRequire(String require) {
		this.require = require;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getLinkman() {
		return linkman;
	}
	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
