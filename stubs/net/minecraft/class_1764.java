// Stand-in for the game's CrossbowItem: a stack is charged or not.
package net.minecraft;

public class class_1764 extends class_1792 {
	public class_1764(String name) {
		super(name);
	}

	public static boolean method_7781(class_1799 stack) {
		return stack.charged;
	}

	public static void method_7782(class_1799 stack, boolean charged) {
		stack.charged = charged;
	}
}
