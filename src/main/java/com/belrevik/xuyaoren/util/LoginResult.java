/*
 * Holds the outcome of a login (uid, username, userType and an error code), set and read through
 * plain accessors with no checks; the int fields stay 0 until set.
 */
package com.belrevik.xuyaoren.util;

public class LoginResult {
	private String uid;
	private String username;
	private int userType;
	private int error;

	public String getUid() {
		return uid;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {

		return username;
	}

	public void setError(int error) {
		this.error = error;
	}

	public void setUsername(String username) {

		this.username = username;
	}

	public int getUserType() {

		return userType;
	}

	public int getError() {

		return error;
	}

}
