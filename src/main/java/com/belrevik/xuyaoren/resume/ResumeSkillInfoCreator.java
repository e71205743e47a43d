package com.belrevik.xuyaoren.resume;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 技能的序列化处理
 * */
class ResumeSkillInfoCreator implements Parcelable.Creator{

	/**
	 * Reads five strings in this order: id, level, skillName, duration, description. The writer
	 * must use the same order, or the fields shift.
	 */
	public ResumeSkillInfo createSkillInfo(Parcel source) {//反序列化
		ResumeSkillInfo info = new ResumeSkillInfo();
		info.id = source.readString();
		info.level = source.readString();
		info.skillName = source.readString();
		info.duration = source.readString();
		info.description = source.readString();
		return info;
	}


	public ResumeSkillInfo[] newSkillInfoArray(int size) {
		return new ResumeSkillInfo[size];
	}
	@Override
	public Object createFromParcel(Parcel in) {
		return createSkillInfo(in);
	}
	@Override
	public Object[] newArray(int size) {
		return newSkillInfoArray(size);
	}
}
