// Replacement of oro-config's Config (not served): items keyed by their chain of group ids, kept in a JSON file
// nested the same way.
package com.oroarmor.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Config {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private final Map<String, ConfigItem<?>> items = new LinkedHashMap<>();
	private final File file;

	/** The id names the config; this replacement has no use for it. */
	public Config(List<ConfigItemGroup> configs, File file, String id) {
		configs.forEach(group -> collect(group, ""));
		this.file = file;
	}

	private void collect(ConfigItemGroup group, String prefix) {
		String key = prefix + group.getName() + ".";
		for (Object config : group.getConfigs()) {
			if (config instanceof ConfigItemGroup child) {
				collect(child, key);
			} else {
				ConfigItem<?> item = (ConfigItem<?>) config;
				items.put(key + item.getName(), item);
			}
		}
	}

	/** Every item by its dotted key, in the order of the groups. */
	public Map<String, ConfigItem<?>> getItems() {
		return items;
	}

	public File getFile() {
		return file;
	}

	public <T> T getValue(String key, Class<T> type) {
		return type.cast(items.get(key).getValue());
	}

	/** Each item takes its value from the file, or its default where the file (or its key) is missing. */
	public void readConfigFromFile() {
		JsonObject root = new JsonObject();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				root = JsonParser.parseReader(reader).getAsJsonObject();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		for (Map.Entry<String, ConfigItem<?>> entry : items.entrySet()) {
			JsonElement element = root;
			for (String part : entry.getKey().split("\\.")) {
				element = element != null && element.isJsonObject() ? element.getAsJsonObject().get(part) : null;
			}
			ConfigItem<?> item = entry.getValue();
			item.setValue(element == null ? item.getDefaultValue() : GSON.fromJson(element, item.getDefaultValue().getClass()));
		}
	}

	public void saveConfigToFile() {
		JsonObject root = new JsonObject();
		items.forEach((key, item) -> {
			String[] parts = key.split("\\.");
			JsonObject group = root;
			for (int i = 0; i < parts.length - 1; i++) {
				if (!group.has(parts[i])) {
					group.add(parts[i], new JsonObject());
				}
				group = group.getAsJsonObject(parts[i]);
			}
			group.add(parts[parts.length - 1], GSON.toJsonTree(item.getValue()));
		});
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			GSON.toJson(root, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
