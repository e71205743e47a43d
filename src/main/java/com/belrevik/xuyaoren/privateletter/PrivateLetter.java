package com.belrevik.xuyaoren.privateletter;

/**
 * 求职咨询类
 */
public class PrivateLetter {
	/**
	 * 求职咨询ID
	 */
	private String id;
	/**
	 * 求职咨询UID
	 */
	private String uid;
	/**
	 * 求职咨询发送人
	 */
	private String nickname;
	/**
	 * 求职咨询接收人
	 */
	private String name;
	/**
	 * 求职咨询内容
	 */
	private String content;
	/**
	 * 求职咨询时间
	 */
	private String time;
	/**
	 * 获取求职咨询ID
	 * @return 求职咨询ID
	 */
	public String getId() {
		// Sent to PrivateLetterContent as the "id" extra.
		return id;
	}
	/**
	 * 设置求职咨询ID
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Sent to PrivateLetterContent as the "uid" extra.
	 */
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	/**
	 * 获取发件人昵称
	 * @return 
	 */
	public String getNickname() {
		// The sender, shown after 发件人 on the content screen.
		return nickname;
	}
	/**
	 * 设置发件人昵称
	 * @param nickname
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	/**
	 * 获取收件人姓名
	 * @return
	 */
	public String getName() {
		// The recipient, shown after 收件人 on the content screen.
		return name;
	}
	/**
	 * 设置收件人姓名
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * 获取求职咨询内容
	 * @return
	 */
	public String getContent() {
		return content;
	}
	/**
	 * 设置求职咨询内容
	 * @param content
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * 获取求职咨询时间
	 * @return
	 */
	public String getTime() {
		// Seconds since the epoch as a string. PrivateLetterAdapter parses it and multiplies by
		// 1000.
		return time;
	}
	/**
	 * 设置求职咨询时间
	 * @param time
	 */
	public void setTime(String time) {
		this.time = time;
	}
	
	
}
