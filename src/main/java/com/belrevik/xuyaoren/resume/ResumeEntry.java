/*
 * Summary of one resume for the list dialog, with every value kept as a String exactly as set,
 * null included.
 */
package com.belrevik.xuyaoren.resume;

public class ResumeEntry {

	/**
	 * onItemClick copies this into ResumeListFragment.selectedId, so it identifies the resume for
	 * the server tasks.
	 */
	private String id;

	private String title;
	private String date;
	private String hits;//浏览次数
	/**
	 * Only the exact string "1" counts as default in onItemClick; null or any other text means not
	 * default.
	 */
	private String isDefault;//是否为默认
	private String photoUrl;//照片地址
	private String status;//简历状态
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getHits() {
		return hits;
	}
	public void setHits(String hits) {
		this.hits = hits;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	public String getPhotoUrl() {
		return photoUrl;
	}
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}


}
