/*
 * Declares the tree of options that the transform mixins read. A root group named "mg" holds a
 * master Enable switch and four subgroups for settings, per-item overrides, item offsets and hand
 * offsets. Each option's lookup key is the chain of group names joined by dots, followed by the
 * option's own name, so the Items group's Enable option is read as "mg.items.Enable". The whole
 * tree goes to the library's Config base class together with a JSON file in the loader's config
 * directory. Every offset and rotation defaults to 0.0, every override and Link default to false,
 * and each Enable switch defaults to true.
 */
package me.cyrelin.transformhandler;

import com.google.common.collect.ImmutableList;
import com.oroarmor.config.Config;
import com.oroarmor.config.ConfigItem;
import com.oroarmor.config.ConfigItemGroup;

import java.io.File;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Built once as Mod.CONFIG; the constructor only passes the group list, file and name to the base
 * class.
 */
public class TransformConfig extends Config {

	/**
	 * The single root group; its name "mg" is the first segment of every key the mixins pass to
	 * getValue.
	 */
	public static final ConfigItemGroup mainGroup = new MainGroup();
	public static final List<ConfigItemGroup> configs = ImmutableList.of(mainGroup);
	public TransformConfig() {
		// The file is transformHandlers.json inside the loader's config directory.
		super(configs, new File(FabricLoader.getInstance().getConfigDir().toFile(), "transformHandlers.json"), "transformHandlers");
	}

	public static class MainGroup extends ConfigItemGroup {

		/**
		 * Master switch; both mixin hooks skip all of their work unless "mg.Enable" is true.
		 */
		public static final ConfigItem<Boolean> Enable = new ConfigItem<>("Enable", true, "option.transformhandler.enable");

		public MainGroup() {
			// The group names given here become key segments, so renaming "settings", "overrides",
			// "items" or "hands" changes the keys the mixins must look up.
			super(ImmutableList.of(Enable, new Settings(), new Overrides(), new Items(), new Hands()), "mg");
		}

		public static class Settings extends ConfigItemGroup {

			/**
			 * Read as "mg.settings.Link"; when true, item transforms run even when the hand is
			 * empty.
			 */
			public static final ConfigItem<Boolean> Link = new ConfigItem<>("Link", false, "option.transformhandler.link");

			public Settings() {
				super(ImmutableList.of(Link), "settings");
			}

			
		}

		public static class Overrides extends ConfigItemGroup {

			/**
			 * Keys start with "mg.overrides.crossbow"; the offsets and rotations here are used
			 * only while Override is true.
			 */
			public static class Crossbow extends ConfigItemGroup {

				public static final ConfigItem<Boolean> Override = new ConfigItem<>("Override", false, "option.transformhandler.override");

				/**
				 * Offsets along X, Y and Z, read as doubles and passed straight to the matrix
				 * translate.
				 */
				public static final ConfigItem<Double> PX = new ConfigItem<>("PX", 0.0D, "option.transformhandler.px");
				public static final ConfigItem<Double> PY = new ConfigItem<>("PY", 0.0D, "option.transformhandler.py");
				public static final ConfigItem<Double> PZ = new ConfigItem<>("PZ", 0.0D, "option.transformhandler.pz");

				/**
				 * Rotation amounts, converted to float before use; with all six at 0.0 the stack
				 * pose is left as it was.
				 */
				public static final ConfigItem<Double> RX = new ConfigItem<>("RX", 0.0D, "option.transformhandler.rx");
				public static final ConfigItem<Double> RY = new ConfigItem<>("RY", 0.0D, "option.transformhandler.ry");
				public static final ConfigItem<Double> RZ = new ConfigItem<>("RZ", 0.0D, "option.transformhandler.rz");

				public Crossbow() {
					super(ImmutableList.of(Override, PX, PY, PZ, RX, RY, RZ), "crossbow");
				}
			}

			/**
			 * When true, a filled map stack gets no item transform and also switches off the arm
			 * offsets for that render.
			 */
			public static final ConfigItem<Boolean> FilledMap = new ConfigItem<>("FilledMap", false, "option.transformhandler.overrides.filledmap");

			public Overrides() {
				super(ImmutableList.of(new Crossbow(), FilledMap), "overrides");
			}
		}

		public static class Items extends ConfigItemGroup {

			/**
			 * Used for the main hand when neither override matches, under keys such as
			 * "mg.items.main.PX".
			 */
			public static class MainItem extends ConfigItemGroup {
				
				public static final ConfigItem<Double> PX = new ConfigItem<>("PX", 0.0D, "option.transformhandler.px");
				public static final ConfigItem<Double> PY = new ConfigItem<>("PY", 0.0D, "option.transformhandler.py");
				public static final ConfigItem<Double> PZ = new ConfigItem<>("PZ", 0.0D, "option.transformhandler.pz");

				public static final ConfigItem<Double> RX = new ConfigItem<>("RX", 0.0D, "option.transformhandler.rx");
				public static final ConfigItem<Double> RY = new ConfigItem<>("RY", 0.0D, "option.transformhandler.ry");
				public static final ConfigItem<Double> RZ = new ConfigItem<>("RZ", 0.0D, "option.transformhandler.rz");

				public MainItem() {
					super(ImmutableList.of(PX, PY, PZ, RX, RY, RZ), "main");
				}
			}

			/**
			 * Used for any hand other than the main hand, under keys starting "mg.items.off".
			 */
			public static class OffItem extends ConfigItemGroup {
				
				public static final ConfigItem<Double> PX = new ConfigItem<>("PX", 0.0D, "option.transformhandler.px");
				public static final ConfigItem<Double> PY = new ConfigItem<>("PY", 0.0D, "option.transformhandler.py");
				public static final ConfigItem<Double> PZ = new ConfigItem<>("PZ", 0.0D, "option.transformhandler.pz");
				
				public static final ConfigItem<Double> RX = new ConfigItem<>("RX", 0.0D, "option.transformhandler.rx");
				public static final ConfigItem<Double> RY = new ConfigItem<>("RY", 0.0D, "option.transformhandler.ry");
				public static final ConfigItem<Double> RZ = new ConfigItem<>("RZ", 0.0D, "option.transformhandler.rz");

				public OffItem() {
					super(ImmutableList.of(PX, PY, PZ, RX, RY, RZ), "off");
				}
			}

			/**
			 * The field name differs from the option name "Enable", and the mixins use the option
			 * name, so the key is "mg.items.Enable".
			 */
			public static final ConfigItem<Boolean> ItemsEnable = new ConfigItem<>("Enable", true, "option.transformhandler.items.enable");

			public Items() {
				super(ImmutableList.of(ItemsEnable, new MainItem(), new OffItem()), "items");
			}
		}

		public static class Hands extends ConfigItemGroup {

			/**
			 * Read when the arm check in the mixin matches its left-side constant; every other arm
			 * uses RightHand's values.
			 */
			public static class LeftHand extends ConfigItemGroup {
				
				public static final ConfigItem<Double> PX = new ConfigItem<>("PX", 0.0D, "option.transformhandler.px");
				public static final ConfigItem<Double> PY = new ConfigItem<>("PY", 0.0D, "option.transformhandler.py");
				public static final ConfigItem<Double> PZ = new ConfigItem<>("PZ", 0.0D, "option.transformhandler.pz");

				public static final ConfigItem<Double> RX = new ConfigItem<>("RX", 0.0D, "option.transformhandler.rx");
				public static final ConfigItem<Double> RY = new ConfigItem<>("RY", 0.0D, "option.transformhandler.ry");
				public static final ConfigItem<Double> RZ = new ConfigItem<>("RZ", 0.0D, "option.transformhandler.rz");
				
				public LeftHand() {
					super(ImmutableList.of(PX, PY, PZ, RX, RY, RZ), "left");
				}
			}

			public static class RightHand extends ConfigItemGroup {
				
				public static final ConfigItem<Double> PX = new ConfigItem<>("PX", 0.0D, "option.transformhandler.px");
				public static final ConfigItem<Double> PY = new ConfigItem<>("PY", 0.0D, "option.transformhandler.py");
				public static final ConfigItem<Double> PZ = new ConfigItem<>("PZ", 0.0D, "option.transformhandler.pz");

				public static final ConfigItem<Double> RX = new ConfigItem<>("RX", 0.0D, "option.transformhandler.rx");
				public static final ConfigItem<Double> RY = new ConfigItem<>("RY", 0.0D, "option.transformhandler.ry");
				public static final ConfigItem<Double> RZ = new ConfigItem<>("RZ", 0.0D, "option.transformhandler.rz");

				public RightHand() {
					super(ImmutableList.of(PX, PY, PZ, RX, RY, RZ), "right");
				}
			}

			/**
			 * Read as "mg.hands.Enable"; turning it off stops the arm offsets while the item
			 * offsets keep working.
			 */
			public static final ConfigItem<Boolean> HandsEnable = new ConfigItem<>("Enable", true, "option.transformhandler.hands.enable");

			public Hands() {
				super(ImmutableList.of(HandsEnable, new LeftHand(), new RightHand()), "hands");
			}
		}
	}
}
