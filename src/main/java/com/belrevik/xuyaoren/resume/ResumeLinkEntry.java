package com.belrevik.xuyaoren.resume;

/**
 * Holder for a titled entry. content and type are stored unchecked and may be null.
 */
public class ResumeLinkEntry {

	private String title;
	private String content;
	private String type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return title;
	}

	public String getValue() {
		return content;
	}

}
