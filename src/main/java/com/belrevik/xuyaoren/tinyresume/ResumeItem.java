/*
 * Plain holder for one resume as the server returns it, with every field kept as a String. The
 * adapter and the content handler read these values: sex as a code, experience as a lookup key,
 * updateTime as epoch seconds.
 */
package com.belrevik.xuyaoren.tinyresume;

public class ResumeItem {
	
	private String id;
	private String name;
	/**
	 * Compared with "6" and "7" to choose which radio button is checked, so any other value leaves
	 * both unchecked.
	 */
	private String sex;
	/**
	 * A key looked up in KeyValueStore with "user" rather than text shown as is.
	 */
	private String experience;
	private String job;
	private String mobile;
	private String production;
	/**
	 * Epoch seconds as a decimal string; the adapter multiplies it by 1000.
	 */
	private String updateTime;
	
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
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getExperience() {
		return experience;
	}
	public void setExperience(String experience) {
		this.experience = experience;
	}
	public String getJob() {
		return job;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getProduction() {
		return production;
	}
	public void setProduction(String production) {
		this.production = production;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	
	
}
