package com.belrevik.xuyaoren.center;

public class UserInfo2 {
	private String avatarUrl;
	private String realName;
	private String gender;
	private String birthday;
	private String hometown;
	private String email;
	private String education;
	private String university;
	private String salary;
	private String address;
	private String phone;
	private String workYears;	
	private String intro;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	
	public String getGender() {
		return gender;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getHometown() {
		return hometown;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public String getEducation() {
		return education;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUniversity() {
		return university;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getSalary() {
		return salary;
	}

	public void setUniversity(String university) {
		this.university = university;
	}

	public String getAddress() {
		return address;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getPhone() {
		return phone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getWorkYears() {
		return workYears;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setWorkYears(String workYears) {
		this.workYears = workYears;
	}
	

}
