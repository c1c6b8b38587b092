// Replacement of oro-config's ConfigItem (not served): one named value with its default and its lang key.
package com.oroarmor.config;

public class ConfigItem<T> {
	private final String name;
	private final T defaultValue;
	private final String details;
	private T value;

	public ConfigItem(String name, T defaultValue, String details) {
		this.name = name;
		this.defaultValue = defaultValue;
		this.details = details;
		this.value = defaultValue;
	}

	public String getName() {
		return name;
	}

	public T getDefaultValue() {
		return defaultValue;
	}

	public String getDetails() {
		return details;
	}

	public T getValue() {
		return value;
	}

	@SuppressWarnings("unchecked")
	public void setValue(Object value) {
		this.value = (T) defaultValue.getClass().cast(value);
	}
}
