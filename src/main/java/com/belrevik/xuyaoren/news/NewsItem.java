package com.belrevik.xuyaoren.news;

// 实体类
public class NewsItem {
	/**
	 * Plain holder for one news entry. Every field is a String, nothing is checked or parsed, and
	 * a field stays null until its setter is called.
	 */
	private String title;
	private String author;
	private String source;
	private String date;
	private String summary;
	private String pictureUrl;
	private String url;
	private String content;
	private String id;
	private String type;
	private String category;
	private String image;
	private String tag;
	private String link;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSummary() {
		return summary;
	}

	/**
	 * Setters come in no fixed pairing with getters. Source, date, id, type, category and tag can
	 * be set here but have no getter in this class.
	 */
	public void setSource(String source) {
		this.source = source;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getUrl() {
		return url;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getContent() {
		return content;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getImage() {
		return image;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLink() {
		return link;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setLink(String link) {
		this.link = link;
	}

}
