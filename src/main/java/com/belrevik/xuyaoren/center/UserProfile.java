/*
 * Plain holder for one user's profile fields. Each value is a string kept exactly as set, with no
 * validation, defaults or conversion, and a field never set reads back as null.
 */
package com.belrevik.xuyaoren.center;

public class UserProfile {
	/**
	 * Stored as text. Nothing here checks that it is a well-formed URL.
	 */
	private String avatarUrl;
	private String uid;
	private String name;
	private String sex;
	private String birthday;
	private String email;
	private String telephone;
	/**
	 * edu and exp are kept in whatever form the caller passes.
	 */
	private String edu;
	private String exp;
	private String address;
	/**
	 * domicile and living are separate fields, and neither is derived from address.
	 */
	private String domicile;
	private String living;	
	private String description;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	
	public String getName() {
		return name;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getSex() {
		return sex;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getEmail() {
		return email;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEdu() {
		return edu;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getExp() {
		return exp;
	}

	public void setEdu(String edu) {
		this.edu = edu;
	}

	public String getAddress() {
		return address;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public String getDomicile() {
		return domicile;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLiving() {
		return living;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDomicile(String domicile) {
		this.domicile = domicile;
	}

	public void setLiving(String living) {
		this.living = living;
	}
	

}
