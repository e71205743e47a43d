/*
 * Holds one news entry as plain string fields filled through setters and read through getters.
 * Nothing is parsed or checked, so counts, dates and ids stay as text.
 */
package com.belrevik.xuyaoren.news;

// 实体类
public class NewsItem {
	/**
	 * newsId and id are separate fields: setNewsId and setId write different values, and only
	 * newsId has a getter.
	 */
	private String newsId;
	private String title;
	private String source;
	private String date;
	private String summary;
	private String author;
	private String time;
	/**
	 * The hit count is kept as a string, so any numeric use has to parse it first.
	 */
	private String hits;
	private String id;
	private String type;
	/**
	 * source, date, id, type, category and tag can be set, but this class has no getter that
	 * returns them.
	 */
	private String category;
	private String image;
	private String tag;
	private String content;

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getAuthor() {
		return author;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getHits() {
		return hits;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getImage() {
		return image;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setHits(String hits) {
		this.hits = hits;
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

	public void setContent(String content) {
		this.content = content;
	}

}
