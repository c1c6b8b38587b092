// Stand-in for oro-config's Mod Menu screen (Mod Menu and Cloth Config are not served): its entries are the
// config's items by dotted key, labelled from the lang file; an edit sets the item, save writes the file.
package com.oroarmor.config.screen;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oroarmor.config.Config;
import com.oroarmor.config.ConfigItem;

import java.io.InputStream;
import java.io.InputStreamReader;

public class ModMenuConfigScreen {
	private final Config config;

	public ModMenuConfigScreen(Config config) {
		this.config = config;
	}

	public Config getConfig() {
		return config;
	}

	/** The English text of an item's lang key, or the key itself where no lang file holds it, as the game shows. */
	private String label(String key) {
		String details = config.getItems().get(key).getDetails();
		InputStream lang = getClass().getResourceAsStream("/assets/" + details.split("\\.")[1] + "/lang/en_us.json");
		if (lang == null) {
			return details;
		}
		JsonObject texts = JsonParser.parseReader(new InputStreamReader(lang)).getAsJsonObject();
		return texts.has(details) ? texts.get(details).getAsString() : details;
	}

	/** Sets the entry from the text typed for it and returns the entry as shown: key, label, value. */
	public String edit(String key, String text) {
		ConfigItem<?> item = config.getItems().get(key);
		item.setValue(new Gson().fromJson(text, item.getDefaultValue().getClass()));
		return key + " (" + label(key) + ") = " + item.getValue();
	}

	public void save() {
		config.saveConfigToFile();
	}
}
