package com.belrevik.xuyaoren.util;

public class KeyValueItem {
	private String label;
	private String value;
	private int code;
	private int size;

	public String getLabel() {
		return label;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {

		return value;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setValue(String value) {

		this.value = value;
	}

	public int getCode() {

		return code;
	}

	public int getSize() {

		return size;
	}

}
