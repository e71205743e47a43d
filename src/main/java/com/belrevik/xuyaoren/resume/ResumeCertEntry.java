/*
 * Carries one certificate row of a resume. ResumeContentLoadRunnable fills each field from the id,
 * sdate, edate, name, title and content keys of a cert array row and appends the instance to the
 * resume's certificate list.
 */
package com.belrevik.xuyaoren.resume;

/**
 * Plain holder for one certificate record. All fields are strings with no parsing or
 * validation, so dates keep whatever format the source supplied and may be null.
 */
public class ResumeCertEntry {

	/**
	 * Server row id, held as the string that optString returned.
	 */
	private String id;

	private String name;

	private String startDate;

	private String endDate;

	private String title;

	private String content;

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

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
