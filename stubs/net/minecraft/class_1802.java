// Stand-in for the game's Items: the two the hooks check.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8204 = new class_1792("filled_map");
	public static final class_1792 field_8399 = new class_1764("crossbow");
}
