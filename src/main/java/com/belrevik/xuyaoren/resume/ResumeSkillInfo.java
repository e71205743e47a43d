package com.belrevik.xuyaoren.resume;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one skill. Every field is a String and may be null, which writeString
 * accepts.
 */
public class ResumeSkillInfo implements Parcelable {
	String name;
	String level;
	String years;
	String certificate;
	String description;

	public static final Parcelable.Creator CREATOR = new ResumeSkillInfoCreator();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public int describeContents() {
		return 0;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The write order name, level, years, certificate, description must match the order CREATOR
	 * reads them back. Reordering either side corrupts every parceled skill.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeString(level);
		out.writeString(years);
		out.writeString(certificate);
		out.writeString(description);
	}
}
