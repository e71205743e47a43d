/*
 * Mutable bean for one job listing, with every field kept as a String, including the date in
 * seconds and the status code. Setters fill it, and the getters feed JobAdapter and the row click
 * in SaveJob.
 */
package com.belrevik.xuyaoren.job;

public class JobItem {
	private String serial;
	private String id;
	private String title;
	private String company;
	private String date;
	private String location;
	/**
	 * JobAdapter compares this against "1" and "2".
	 */
	private String status;

	public String getId() {
		return id;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getTitle() {
		return title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCompany() {
		return company;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getStatus() {
		return status;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
