// Stand-in for the game's ItemStack: an item (none when empty) and the crossbow's charge.
package net.minecraft;

public class class_1799 {
	private final class_1792 item;
	boolean charged;

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public boolean method_7960() {
		return item == null;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	@Override
	public String toString() {
		return method_7960() ? "empty" : item.toString();
	}
}
