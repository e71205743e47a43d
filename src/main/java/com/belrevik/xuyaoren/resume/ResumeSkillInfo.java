/*
 * Skill record that can travel in a Parcel: writeToParcel writes its five strings, and CREATOR
 * builds a ResumeSkillInfo back from them. The fields are package-private, so classes in this
 * package can read and write them without the accessors.
 */
package com.belrevik.xuyaoren.resume;

import android.os.Parcel;
import android.os.Parcelable;

public class ResumeSkillInfo implements Parcelable {
	String id;
	String level;
	String skillName;
	String duration;
	String description;

	public static final Parcelable.Creator CREATOR = new ResumeSkillInfoCreator();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getSkillName() {
		return skillName;
	}

	public void setSkillName(String skillName) {
		this.skillName = skillName;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * Returns 0 because the parcel carries only strings and no file descriptors.
	 */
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
	 * The write order id, level, skillName, duration, description must match the order CREATOR
	 * reads them back. Reordering either side corrupts every parceled skill.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(level);
		out.writeString(skillName);
		out.writeString(duration);
		out.writeString(description);
	}
}
