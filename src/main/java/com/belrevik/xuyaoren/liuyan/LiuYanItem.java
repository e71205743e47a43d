/*
 * Mutable bean for one message, with every field kept as a String. The list shows its title,
 * content, date in seconds and status, and a row click passes its content and id on.
 */
package com.belrevik.xuyaoren.liuyan;

public class LiuYanItem {
	private String title;
	private String content;
	/**
	 * The adapter shows "1" as read and "0" as unread.
	 */
	private String status;
	private String date;
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

}
