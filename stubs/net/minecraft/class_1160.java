// Stand-in for the game's Vector3f: the three axes, named, that make rotations.
package net.minecraft;

public class class_1160 {
	public static final class_1160 field_20703 = new class_1160("X");
	public static final class_1160 field_20705 = new class_1160("Y");
	public static final class_1160 field_20707 = new class_1160("Z");

	private final String name;

	private class_1160(String name) {
		this.name = name;
	}

	public class_1158 method_23214(float degrees) {
		return new class_1158(name, degrees);
	}
}
