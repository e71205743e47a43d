/*
 * Holds one server version reply: the download url, the integer code compared against the
 * installed app, and a numeric name that is also used as the downloaded file's name.
 */
package com.belrevik.xuyaoren.more;

public class VersionInfo {
	private String url;
	private int versionCode;
	private double versionName;
	
	public String getUrl(){
		return this.url;
	}
	public double getVersionName(){
		return this.versionName;
	}
	public int getVersionCode(){
		return this.versionCode;
	}
	public void setVersionName(double versionName){
		this.versionName = versionName;
	}
	public void setVersionCode(int versionCode){
		this.versionCode = versionCode;
	}
	public void setUrl(String url){
		this.url = url;
	}
}
