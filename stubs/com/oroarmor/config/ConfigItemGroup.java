// Replacement of oro-config's ConfigItemGroup (not served): an id over config items and nested groups.
package com.oroarmor.config;

import java.util.List;

public class ConfigItemGroup {
	private final List<?> configs;
	private final String name;

	public ConfigItemGroup(List<?> configs, String name) {
		this.configs = configs;
		this.name = name;
	}

	public List<?> getConfigs() {
		return configs;
	}

	public String getName() {
		return name;
	}
}
