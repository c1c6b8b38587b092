/*
 * Reads the shared transform config from its file when the mod initialises, then saves it again
 * for all other classes to use.
 */
package me.cyrelin.transformhandler;

import com.oroarmor.config.Config;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mod implements ModInitializer {

	public static final Logger LOGGER = LoggerFactory.getLogger("Transform Handler");
	public static Config CONFIG = new TransformConfig();
	public static Double test = 1.0;

	@Override
	public void onInitialize() {
		CONFIG.readConfigFromFile();
		// Saving right after reading writes the loaded values back to the same file.
		CONFIG.saveConfigToFile();
	}
}
