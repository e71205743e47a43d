/*
 * Holds one job as strings, filled from whatever keys a loader reads: the detail task sets most
 * fields, while search and shake results set only id, title, company, userId, city id and refresh
 * time. Several getters and setters are aliases onto one field, so a value can be read under the
 * name each screen uses, and a setter under one name changes what every alias returns.
 */
package com.belrevik.xuyaoren.searchjob;

public class JobListing{
	private String id;
	private String userId;
	private String errorMsg;
	private String photo;
	private String website;
	private String email;
	private String link;
	private String title;
	private String company;
	private String salary;
	private String city;
	private String experience;
	private String education;
	private String address;
	private String workYears;
	private String age;
	private String phone;
	private String gender;
	private String degree;
	private String date;
	private String industry;
	private String jobType;
	private String scale;
	private String contact;
	private String content;
	private String skill;
	private String hobby;
	private String language;
	private String marriage;
	private String status;
	private String remark;
	private String location;
	private String province;
	private String area;
	private String headcount;
	
	public String getId() {
		return id;
	}
	/**
	 * Same value as getId; there is no separate job-id field.
	 */
	public String getJobId() {
		return id;
	}
	/**
	 * getJobName, getJobTitle and getTitle all return title.
	 */
	public String getJobName() {
		return title;
	}
	public String getJobTitle() {
		return title;
	}
	/**
	 * Returns company, the same value as getCompany.
	 */
	public String getCompanyName() {
		return company;
	}
	/**
	 * Returns userId, which the loaders fill from the row's uid key.
	 */
	public String getCompanyUid() {
		return userId;
	}
	/**
	 * getTime, getTimestamp, getRefreshTime and getDate all read date, so each gives whatever the
	 * row's lastupdate held.
	 */
	public String getTime() {
		return date;
	}
	public String getTimestamp() {
		return date;
	}
	public String getRefreshTime() {
		return date;
	}
	/**
	 * Writes the same field as setDate; the search and shake loaders use this name.
	 */
	public void setRefreshTime(String date) {
		this.date = date;
	}
	public String getCityId() {
		return city;
	}
	/**
	 * Writes city, so a later setCity overwrites the id and a later setCityId overwrites a city
	 * set by name.
	 */
	public void setCityId(String city) {
		this.city = city;
	}
	public String getProvince() {
		return province;
	}
	/**
	 * getProvince and getProvinceId return the same field; setProvinceId is its only setter.
	 */
	public String getProvinceId() {
		return province;
	}
	public void setProvinceId(String province) {
		this.province = province;
	}
	public String getArea() {
		return area;
	}
	/**
	 * getArea and getDistrictId return the same field; setDistrictId is its only setter.
	 */
	public String getDistrictId() {
		return area;
	}
	public void setDistrictId(String area) {
		this.area = area;
	}
	public String getHeadcount() {
		return headcount;
	}
	public void setHeadcount(String headcount) {
		this.headcount = headcount;
	}
	public String getIndustry() {
		return industry;
	}
	public String getExperience() {
		return experience;
	}
	public String getAddress() {
		return address;
	}
	public String getPhone() {
		return phone;
	}
	public String getContent() {
		return content;
	}
	/**
	 * Returns jobType; there is no separate user-type field.
	 */
	public String getUserType() {
		return jobType;
	}
	/**
	 * Same value as getScale.
	 */
	public String getComscale() {
		return scale;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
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
	public String getWorkYears() {
		return workYears;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAge() {
		return age;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getGender() {
		return gender;
	}
	public void setWorkYears(String workYears) {
		this.workYears = workYears;
	}
	public String getDegree() {
		return degree;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getJobType() {
		return jobType;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getScale() {
		return scale;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
	public String getDate() {
		return date;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public String getContact() {
		return contact;
	}
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	public String getSkill() {
		return skill;
	}
	public void setScale(String scale) {
		this.scale = scale;
	}
	public String getHobby() {
		return hobby;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getLink() {
		return link;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getEmail() {
		return email;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public String getWebsite() {
		return website;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setSkill(String skill) {
		this.skill = skill;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setLink(String link) {
		this.link = link;
	}
	
}
