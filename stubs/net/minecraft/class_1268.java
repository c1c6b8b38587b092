// Stand-in for the game's Hand: field_5808 is MAIN_HAND, field_5810 OFF_HAND.
package net.minecraft;

public enum class_1268 {
	field_5808,
	field_5810
}
