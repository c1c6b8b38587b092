// Stand-in for the game's MatrixStack: records each step, in order, instead of multiplying matrices.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4587 {
	public final List<String> steps = new ArrayList<>();

	public void method_22903() {
		steps.add("push");
	}

	public void method_22909() {
		steps.add("pop");
	}

	public void method_22904(double x, double y, double z) {
		steps.add("translate " + x + " " + y + " " + z);
	}

	public void method_22907(class_1158 rotation) {
		steps.add(rotation.toString());
	}
}
