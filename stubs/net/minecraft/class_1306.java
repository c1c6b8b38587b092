// Stand-in for the game's Arm: field_6182 is LEFT, field_6183 RIGHT.
package net.minecraft;

public enum class_1306 {
	field_6182,
	field_6183
}
