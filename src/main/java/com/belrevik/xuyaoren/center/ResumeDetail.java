package com.belrevik.xuyaoren.center;

public class ResumeDetail {

	private String resumePhoto;
	private String uid;
	private String name;
	private String sex;
	private String birthday;
	private String telephone;
	private String email;
	private String edu;
	private String exp;
	private String address;
	private String description;
	private String domicile;
	private String living;
	private String jobStatus;
	private String certificate;
	private String selfEvaluation;
	
	public String getName() {
		return name;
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
	public String getBirthday() {
		return birthday;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTelephone() {
		return telephone;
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
	public String getEdu() {
		return edu;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getExp() {
		return exp;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getAddress() {
		return address;
	}
	public void setEdu(String edu) {
		this.edu = edu;
	}
	public String getDescription() {
		return description;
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
	public String getJobStatus() {
		return jobStatus;
	}
	public void setDomicile(String domicile) {
		this.domicile = domicile;
	}
	public String getCertificate() {
		return certificate;
	}
	public void setLiving(String living) {
		this.living = living;
	}
	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}
	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}	
	public void setSelfEvaluation(String selfEvaluation) {
		this.selfEvaluation = selfEvaluation;
	}
	
	
	
}
