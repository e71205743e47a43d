/*
 * Holds one job's text fields, each stored as given, null included. Title, company, salary, city
 * and education have getters. Experience, address and phone have setters only, so they are kept
 * but cannot be read back through this class.
 */
package com.belrevik.xuyaoren.searchjob;

public class JobInfo {

	private String title;
	private String company;
	private String city;
	private String address;
	private String phone;
	private String salary;
	private String education;
	private String experience;

	public String getTitle() {
		return title;
	}

	public void setTitle(String name) {
		this.title = name;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public void setExperience(String experience) {
		this.experience = experience;

	}

	public void setAddress(String address) {
		this.address = address;

	}

	public void setPhone(String phone) {
		this.phone = phone;

	}

}
