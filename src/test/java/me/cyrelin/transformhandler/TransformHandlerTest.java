/*
 * Checks that the mod's config, read from a JSON file in the config folder, decides the offset and
 * rotation steps recorded when first-person items and arms are rendered. Each test writes a config
 * file, loads the mod through FabricLoader and takes the Mod Menu screen entrypoint. It then
 * compares the comma-joined step strings that Main.render returns. Edits through the screen change
 * the values the hooks read at once, and save writes them back to the file.
 */
package me.cyrelin.transformhandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oroarmor.config.screen.ModMenuConfigScreen;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TransformHandlerTest {
	static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("transformHandlers.json");
	/**
	 * The three rotation steps that an offset with all angles at zero still emits after its
	 * translate.
	 */
	static final String ZERO_TURN = ", rotate X 0.0, rotate Y 0.0, rotate Z 0.0";

	ModMenuConfigScreen screen;

	@BeforeEach
	void start() throws Exception {
		// Item offsets are PX 1 for the main hand and 2 for the off hand, a crossbow override of
		// 5, and arm offsets of 3 for the left arm (with turns 10, 20 and 30) and 4 for the right.
		start("{'mg':{'items':{'main':{'PX':1},'off':{'PX':2}},'overrides':{'crossbow':{'Override':true,'PX':5}},"
				+ "'hands':{'left':{'PX':3,'RX':10,'RY':20,'RZ':30},'right':{'PX':4}}}}");
		Main.render("main:stick"); // the arm flag lasts from one item render to the next
	}

	void start(String json) throws Exception {
		// With a null argument no file is left, so every item falls back to its default.
		Files.deleteIfExists(FILE);
		if (json != null) {
			Files.writeString(FILE, json.replace('\'', '"'));
		}
		// Load recreates the entrypoints, so the screen must be fetched again after it.
		FabricLoader.getInstance().load();
		screen = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuConfigScreen.class).get(0);
	}

	static JsonObject saved(String group) throws Exception {
		return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().getAsJsonObject("mg").getAsJsonObject(group);
	}

	@Test
	void startReadsSavedValuesKeepsDefaultsAndWritesEveryKey() throws Exception {
		start("{'mg':{'settings':{'Link':true},'hands':{'left':{'PX':0.25}}}}");
		assertTrue(Mod.CONFIG.getValue("mg.settings.Link", Boolean.class));
		assertEquals(0.25, Mod.CONFIG.getValue("mg.hands.left.PX", Double.class));
		assertEquals(0.0, Mod.CONFIG.getValue("mg.items.main.PX", Double.class));
		assertEquals(0.25, saved("hands").getAsJsonObject("left").get("PX").getAsDouble());
		assertFalse(saved("overrides").get("FilledMap").getAsBoolean());
		assertEquals(0.0, saved("overrides").getAsJsonObject("crossbow").get("RZ").getAsDouble());

		start(null);
		assertFalse(Mod.CONFIG.getValue("mg.settings.Link", Boolean.class));
		assertTrue(saved("items").get("Enable").getAsBoolean());
	}

	@Test
	void armHookOffsetsLeftAndRightArm() {
		// The off-hand map gets the off item offset 2, then the left arm at -0.64 plus the
		// left-hand offset 3 and its turns.
		assertEquals("push, translate 2.0 0.0 0.0" + ZERO_TURN + ", translate -0.64 -0.6 -0.72, translate 3.0 0.0 0.0, "
				+ "rotate X 10.0, rotate Y 20.0, rotate Z 30.0, draw left arm, draw filled_map, pop", Main.render("off:filled_map"));
		// An empty main hand takes no item offset while Link is off, only the right arm offset 4.
		assertEquals("push, translate 0.64 -0.6 -0.72, translate 4.0 0.0 0.0" + ZERO_TURN + ", draw right arm, pop",
				Main.render("main:empty"));
	}

	@Test
	void itemHookOffsetsByHandAndChargedCrossbow() {
		assertEquals("push, translate 1.0 0.0 0.0" + ZERO_TURN + ", draw stick, pop", Main.render("main:stick"));
		assertTrue(Main.render("off:stick").startsWith("push, translate 2.0 "));
		assertTrue(Main.render("main:crossbow").startsWith("push, translate 1.0 "));
		// Only a charged crossbow in the off hand uses the override of 5; an uncharged one keeps
		// the main value of 1.
		assertTrue(Main.render("off:charged_crossbow").startsWith("push, translate 5.0 "));
		screen.edit("mg.overrides.crossbow.Override", "false");
		assertTrue(Main.render("off:charged_crossbow").startsWith("push, translate 2.0 "));
	}

	@Test
	void emptyHandTakesItemOffsetsOnlyWithLink() {
		// An empty off hand draws no arm and, without Link, gets no item offset.
		assertEquals("push, pop", Main.render("off:empty"));
		screen.edit("mg.settings.Link", "true");
		assertTrue(Main.render("off:empty").startsWith("push, translate 2.0 "));
	}

	@Test
	void filledMapOverrideDropsItemAndArmOffsets() {
		screen.edit("mg.overrides.FilledMap", "true");
		// The filled-map override leaves only the game's own arm translate.
		assertEquals("push, translate -0.64 -0.6 -0.72, draw left arm, draw filled_map, pop", Main.render("off:filled_map"));
		screen.edit("mg.items.Enable", "false");
		// Turning off item offsets leaves the arm offsets in place.
		assertTrue(Main.render("main:empty").contains("translate 4.0 "));
	}

	@Test
	void eachSwitchTurnsOffItsOffsets() {
		String bareArm = "push, translate 0.64 -0.6 -0.72, draw right arm, pop";
		// The top switch removes both item and arm offsets.
		screen.edit("mg.Enable", "false");
		assertEquals("push, draw stick, pop", Main.render("main:stick"));
		assertEquals(bareArm, Main.render("main:empty"));
		screen.edit("mg.Enable", "true");
		screen.edit("mg.hands.Enable", "false");
		assertEquals(bareArm, Main.render("main:empty"));
		screen.edit("mg.hands.Enable", "true");
		screen.edit("mg.items.Enable", "false");
		assertEquals("push, draw stick, pop", Main.render("main:stick"));
		assertTrue(Main.render("main:empty").contains("translate 4.0 "));
	}

	@Test
	void screenEditChangesTheHookAndIsSaved() throws Exception {
		// Edit returns the key, its English label from the lang file, and the new value.
		assertEquals("mg.items.main.PX (X Position) = 0.5", screen.edit("mg.items.main.PX", "0.5"));
		screen.save();
		assertTrue(Main.render("main:stick").startsWith("push, translate 0.5 "));
		assertEquals(0.5, saved("items").getAsJsonObject("main").get("PX").getAsDouble());
	}
}
