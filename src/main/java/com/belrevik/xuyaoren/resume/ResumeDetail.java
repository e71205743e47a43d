/*
 * Holds the personal, education, job-search and extra details of one resume as plain String
 * fields. Every setter stores its argument as given, null included, and every getter returns the
 * stored value, so no field is parsed, trimmed or checked here. Dates, numbers and measurements
 * are therefore text, in whatever format the caller supplied.
 */
package com.belrevik.xuyaoren.resume;

/**
 * 简历实体类
 * */
public class ResumeDetail {
	
	private String name;//姓名
	private String gender;//性别
	/**
	 * Kept as text; no date format is enforced, so a caller that needs a real date must parse it
	 * itself.
	 */
	private String birthday;//出生日期
	/**
	 * A String rather than a number, so leading zeros and signs such as '+' survive unchanged.
	 */
	private String phone;//手机号码
	private String email;//邮箱地址
	private String address;//现居地址
	private String nativePlace;//户籍地
	private String politicalStatus;//政治面貌
	private String maritalStatus;//婚姻状况
	private String education;//学历
	private String major;//专业
	/**
	 * Text like birthday; comparing two of these values compares strings, not dates.
	 */
	private String graduationDate;//毕业日期
	private String school;//毕业院校
	private String expectedCity;//期望所在地
	/**
	 * Stored as text, so a range or a currency mark is kept as written instead of being turned
	 * into a number.
	 */
	private String expectedSalary;//期望月薪
	/**
	 * Text as well; arithmetic on it needs an explicit parse that can fail on non-numeric input.
	 */
	private String workYears;//工作年限
	private String jobTitle;//职位名称
	private String company;//所在公司
	private String workExperience;//工作经历
	private String skills;//技能特长
	private String selfIntroduction;//自我介绍
	private String hobbies;//兴趣爱好
	private String website;//个人网址
	/**
	 * Height and weight carry no unit here; the unit is whatever text the caller includes.
	 */
	private String height;//身高
	private String weight;//体重
	/**
	 * Set through setNickname; like the other fields it stays null until a setter runs.
	 */
	private String nickname;
	private String certificates;//荣誉证书
	private String languages;//语言
	private String awards;//获奖情况
	private String projects;//项目经验
	private String emergencyContact;//紧急联系人
	
	/**
	 * Stored as a String; nothing here checks that it points to an existing file.
	 */
	private String photoPath;

	public void setHobbies(String hobbies) {//兴趣爱好
		this.hobbies = hobbies;
	}

	public void setSelfIntroduction(String selfIntroduction) {//自我介绍
		this.selfIntroduction = selfIntroduction;
	}

	public void setSkills(String skills) {
		this.skills = skills;
	}

	public void setExpectedSalary(String expectedSalary) {
		this.expectedSalary = expectedSalary;
	}

	public void setWorkYears(String workYears) {
		this.workYears = workYears;
	}

	public void setExpectedCity(String expectedCity) {
		this.expectedCity = expectedCity;
	}

	/**
	 * Returns null until setGender has been called, since no field is initialised.
	 */
	public String getGender() {
		return gender;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPhone() {
		return phone;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNativePlace() {
		return nativePlace;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPoliticalStatus() {
		return politicalStatus;
	}

	public void setNativePlace(String nativePlace) {
		this.nativePlace = nativePlace;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setPoliticalStatus(String politicalStatus) {
		this.politicalStatus = politicalStatus;
	}

	public String getEducation() {
		return education;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public String getSchool() {
		return school;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getWorkExperience() {
		return workExperience;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getCompany() {
		return company;
	}

	public void setGraduationDate(String graduationDate) {
		this.graduationDate = graduationDate;
	}

	public String getAwards() {
		return awards;
	}

	public void setWorkExperience(String workExperience) {
		this.workExperience = workExperience;
	}

	public String getProjects() {
		return projects;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getWebsite() {
		return website;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getHobbies() {
		return hobbies;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getSelfIntroduction() {
		return selfIntroduction;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getExpectedCity() {
		return expectedCity;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public void setLanguages(String languages) {
		this.languages = languages;
	}

	public void setCertificates(String certificates) {
		this.certificates = certificates;
	}

	public void setAwards(String awards) {
		this.awards = awards;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setProjects(String projects) {
		this.projects = projects;
	}

	/**
	 * No URL validation; any string, including an empty one, is stored.
	 */
	public void setWebsite(String website) {
		this.website = website;
		
	}

	public void setEmergencyContact(String emergencyContact) {
		this.emergencyContact = emergencyContact;
	}
	
}
