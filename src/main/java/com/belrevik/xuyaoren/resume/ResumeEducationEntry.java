/*
 * Plain holder for one education record, with every field a string that is null until set.
 * getName, getSpecialty, getTitle and getContent have no fields of their own; they return school,
 * major, degree and description. Code that reads those generic names therefore gets the same
 * values as the specific getters. id, startDate and endDate have no such alias.
 */
package com.belrevik.xuyaoren.resume;

public class ResumeEducationEntry {

	private String id;

	private String school;

	private String major;

	private String startDate;

	private String endDate;

	private String degree;

	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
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

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return school;
	}

	public String getSpecialty() {
		return major;
	}

	public String getTitle() {
		return degree;
	}

	public String getContent() {
		return description;
	}
}
