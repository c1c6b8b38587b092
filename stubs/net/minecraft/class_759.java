// Stand-in for the game's HeldItemRenderer: the order of its first-person steps, each injection point
// handed to the loader stand-in, and a "draw" step where the game would draw the arm or the item.
package net.minecraft;

import net.fabricmc.loader.api.FabricLoader;

public class class_759 {
	private static final String PUSH = "Lnet/minecraft/client/util/math/MatrixStack;push()V";
	private static final String TRANSLATE = "Lnet/minecraft/client/util/math/MatrixStack;translate(DDD)V";

	public void renderFirstPersonItem(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
		matrices.method_22903();
		FabricLoader.inject("renderFirstPersonItem", PUSH, player, tickDelta, pitch, hand, swingProgress, item, equipProgress, matrices, vertexConsumers, light);
		// The game draws the arm here for an empty main hand and for a held filled map; the main hand is the right arm
		if (item.method_7960() ? hand == class_1268.field_5808 : item.method_31574(class_1802.field_8204)) {
			renderArmHoldingItem(matrices, vertexConsumers, light, equipProgress, swingProgress, hand == class_1268.field_5808 ? class_1306.field_6183 : class_1306.field_6182);
		}
		if (!item.method_7960()) {
			matrices.steps.add("draw " + item);
		}
		matrices.method_22909();
	}

	private void renderArmHoldingItem(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, float swingProgress, class_1306 arm) {
		int side = arm == class_1306.field_6183 ? 1 : -1;
		matrices.method_22904(side * 0.64, -0.6, -0.72);
		FabricLoader.inject("renderArmHoldingItem", TRANSLATE, matrices, vertexConsumers, light, equipProgress, swingProgress, arm);
		matrices.steps.add("draw " + (side == 1 ? "right" : "left") + " arm");
	}
}
