/*
 * Plain holder of one account's profile and counters, each kept as the string the server sent.
 * PersonCenterUserTask builds one from the ?c=account reply and sets every field except
 * resumePhoto, uid and selfEvaluation, which therefore stay null there. Counters such as resumeNum
 * are not parsed, so an empty or non-numeric value passes through unchanged.
 */
package com.belrevik.xuyaoren.center;

public class AccountInfo {

	private String resumePhoto;
	private String uid;
	private String username;
	private String sex;
	private String name;
	private String telephone;
	/**
	 * regDate and loginDate keep the server's raw text. No format is checked or converted here.
	 */
	private String regDate;
	private String email;
	private String loginDate;
	private String birthday;
	private String status;
	/**
	 * resumeNum, favNum and applyNum are counts kept as text. A key missing from the reply reaches
	 * them as an empty string through optString, so callers that parse them must allow for that.
	 */
	private String resumeNum;
	private String favNum;
	private String applyNum;
	private String living;
	private String selfEvaluation;
	
	public String getUsername() {
		return username;
	}
	public void setResumePhoto(String resumePhoto) {
		this.resumePhoto = resumePhoto;
	}
	public String getSex() {
		return sex;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getName() {
		return name;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getRegDate() {
		return regDate;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getEmail() {
		return email;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getLoginDate() {
		return loginDate;
	}
	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getStatus() {
		return status;
	}
	public void setLoginDate(String loginDate) {
		this.loginDate = loginDate;
	}
	public String getResumeNum() {
		return resumeNum;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getFavNum() {
		return favNum;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getApplyNum() {
		return applyNum;
	}
	public void setResumeNum(String resumeNum) {
		this.resumeNum = resumeNum;
	}
	public String getLiving() {
		return living;
	}
	public void setFavNum(String favNum) {
		this.favNum = favNum;
	}
	public void setApplyNum(String applyNum) {
		this.applyNum = applyNum;
	}
	public void setLiving(String living) {
		this.living = living;
	}	
	public void setSelfEvaluation(String selfEvaluation) {
		this.selfEvaluation = selfEvaluation;
	}
	
	
	
}
