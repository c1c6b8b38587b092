// Stand-in for the game's start (the host's part only): loads the mod through the loader stand-in, applies each
// KEY=VALUE argument as an edit on its Mod Menu screen and saves, and renders each HAND:ITEM argument
// (main or off; empty, filled_map, crossbow, charged_crossbow or any other item name), printing the steps.
package net.minecraft.client.main;

import com.oroarmor.config.screen.ModMenuConfigScreen;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4587;
import net.minecraft.class_759;

public class Main {
	public static void main(String[] args) throws Exception {
		FabricLoader loader = FabricLoader.getInstance();
		loader.load();
		ModMenuConfigScreen screen = loader.getEntrypoints("modmenu", ModMenuConfigScreen.class).get(0);
		System.out.println("Config file: " + screen.getConfig().getFile());
		for (String arg : args) {
			if (arg.contains("=")) {
				String[] edit = arg.split("=", 2);
				System.out.println("Edited " + screen.edit(edit[0], edit[1]));
				screen.save();
				continue;
			}
			System.out.println(arg + ": " + render(arg));
		}
	}

	/** Renders the HAND:ITEM that the argument names and gives the matrix steps, in order. */
	public static String render(String handItem) {
		String[] parts = handItem.split(":", 2);
		class_4587 matrices = new class_4587();
		new class_759().renderFirstPersonItem(null, 0, 0, parts[0].equals("off") ? class_1268.field_5810 : class_1268.field_5808, 0, stack(parts[1]), 0, matrices, null, 15728880);
		return String.join(", ", matrices.steps);
	}

	// The stack an item name stands for, as the game's item registry would give it
	private static class_1799 stack(String name) {
		class_1799 stack = new class_1799(switch (name) {
			case "empty" -> null;
			case "filled_map" -> class_1802.field_8204;
			case "crossbow", "charged_crossbow" -> class_1802.field_8399;
			default -> new class_1792(name);
		});
		class_1764.method_7782(stack, name.equals("charged_crossbow"));
		return stack;
	}
}
