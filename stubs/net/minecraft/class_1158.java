// Stand-in for the game's Quaternion: keeps the axis and the degrees it was made from.
package net.minecraft;

public class class_1158 {
	private final String axis;
	private final float degrees;

	public class_1158(String axis, float degrees) {
		this.axis = axis;
		this.degrees = degrees;
	}

	@Override
	public String toString() {
		return "rotate " + axis + " " + degrees;
	}
}
