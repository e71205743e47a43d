/*
 * Plain string holder for one consultation record. ConsultAdapter reads the title, label, content,
 * time and reply, and ConsultList reads the id.
 */
package com.belrevik.xuyaoren.consult;

public class ConsultItem{
	
	private String id;
	/**
	 * category and writer have setters only, so nothing here reads them back.
	 */
	private String category;
	private String title;
	private String writer;
	/**
	 * Stored as a string of seconds, which ConsultAdapter parses with Long.parseLong.
	 */
	private String time;
	private String label;
	private String reply;
	private String content;
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public String getLabel() {
		return label;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getTitle() {
		return title;
	}
	public void setWriter(String writer) {
		this.writer = writer;
	}
	public String getTime() {
		return time;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getReply() {
		return reply;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setReply(String reply) {
		this.reply = reply;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	

}
