/*
 * Injects extra matrix-stack transforms into two first-person rendering methods of class_759,
 * reading the values from Mod.CONFIG on every call. renderFirstPersonItem picks one transform for
 * the held stack, checking in this order: a filled map override, a crossbow override, then the
 * main-hand or off-hand item offsets. renderArmHoldingItem adds per-arm offsets unless the most
 * recent renderFirstPersonItem call cleared the shared static useHandTransforms flag. Each
 * transform is a translation followed by rotations about X, Y and Z.
 */
package me.cyrelin.transformhandler.mixin;

import me.cyrelin.transformhandler.Mod;

import net.minecraft.class_1160;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public class Mixins {

    // Cleared while a filled map override is active so the arm keeps its vanilla transform
    private static Boolean useHandTransforms = true;

    /**
     * Runs after the matrix translate call inside renderArmHoldingItem, so these offsets build on
     * the vanilla position instead of replacing it.
     */
    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;translate(DDD)V", shift = At.Shift.AFTER), method = "renderArmHoldingItem")
    private void renderArmHoldingItem(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, float swingProgress, class_1306 arm, CallbackInfo info) {
        // The flag is reset only in renderFirstPersonItem, so this reads whatever the latest item
        // render left; the two switches are joined with & and both must be true.
        if (useHandTransforms && Mod.CONFIG.getValue("mg.Enable", Boolean.class) & Mod.CONFIG.getValue("mg.hands.Enable", Boolean.class)) {
            if (arm == class_1306.field_6182) {
                matrices.method_22904(Mod.CONFIG.getValue("mg.hands.left.PX", Double.class), Mod.CONFIG.getValue("mg.hands.left.PY", Double.class), Mod.CONFIG.getValue("mg.hands.left.PZ", Double.class));
                // Rotations go X, then Y, then Z; because rotations don't commute, RX=90 with
                // RY=90 gives a different pose than applying Y first.
                matrices.method_22907(class_1160.field_20703.method_23214(Mod.CONFIG.getValue("mg.hands.left.RX", Double.class).floatValue()));
                matrices.method_22907(class_1160.field_20705.method_23214(Mod.CONFIG.getValue("mg.hands.left.RY", Double.class).floatValue()));
                matrices.method_22907(class_1160.field_20707.method_23214(Mod.CONFIG.getValue("mg.hands.left.RZ", Double.class).floatValue()));
            } else {
                // Same translate-then-rotate order as the left branch, using the right-hand keys.
                matrices.method_22904(Mod.CONFIG.getValue("mg.hands.right.PX", Double.class), Mod.CONFIG.getValue("mg.hands.right.PY", Double.class), Mod.CONFIG.getValue("mg.hands.right.PZ", Double.class));
                matrices.method_22907(class_1160.field_20703.method_23214(Mod.CONFIG.getValue("mg.hands.right.RX", Double.class).floatValue()));
                matrices.method_22907(class_1160.field_20705.method_23214(Mod.CONFIG.getValue("mg.hands.right.RY", Double.class).floatValue()));
                matrices.method_22907(class_1160.field_20707.method_23214(Mod.CONFIG.getValue("mg.hands.right.RZ", Double.class).floatValue()));
            }
        }
    }

    /**
     * Injected after the push call, so the translations and rotations here go onto the freshly
     * pushed stack entry.
     */
    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;push()V", shift = At.Shift.AFTER), method = "renderFirstPersonItem")
    private void renderFirstPersonItem(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo info) {
        // Reset on every call, so a map override from an earlier render doesn't keep the arm
        // offsets off.
        useHandTransforms = true;
        if (Mod.CONFIG.getValue("mg.Enable", Boolean.class) & Mod.CONFIG.getValue("mg.items.Enable", Boolean.class)) {
            // With Link set, item transforms also apply to an empty hand
            if (!item.method_7960() || Mod.CONFIG.getValue("mg.settings.Link", Boolean.class)) {
                // The filled map check comes first and adds no item transform of its own; a
                // crossbow is overridden only when a further class_1764 check on the stack also
                // passes.
                if (item.method_31574(class_1802.field_8204) && Mod.CONFIG.getValue("mg.overrides.FilledMap", Boolean.class)) {
                    useHandTransforms = false;
                } else if (item.method_31574(class_1802.field_8399) && class_1764.method_7781(item) && Mod.CONFIG.getValue("mg.overrides.crossbow.Override", Boolean.class)) {
                    matrices.method_22904(Mod.CONFIG.getValue("mg.overrides.crossbow.PX", Double.class), Mod.CONFIG.getValue("mg.overrides.crossbow.PY", Double.class), Mod.CONFIG.getValue("mg.overrides.crossbow.PZ", Double.class));
                    matrices.method_22907(class_1160.field_20703.method_23214(Mod.CONFIG.getValue("mg.overrides.crossbow.RX", Double.class).floatValue()));
                    matrices.method_22907(class_1160.field_20705.method_23214(Mod.CONFIG.getValue("mg.overrides.crossbow.RY", Double.class).floatValue()));
                    matrices.method_22907(class_1160.field_20707.method_23214(Mod.CONFIG.getValue("mg.overrides.crossbow.RZ", Double.class).floatValue()));
                } else if (hand == class_1268.field_5808) {
                    matrices.method_22904(Mod.CONFIG.getValue("mg.items.main.PX", Double.class), Mod.CONFIG.getValue("mg.items.main.PY", Double.class), Mod.CONFIG.getValue("mg.items.main.PZ", Double.class));
                    matrices.method_22907(class_1160.field_20703.method_23214(Mod.CONFIG.getValue("mg.items.main.RX", Double.class).floatValue()));
                    matrices.method_22907(class_1160.field_20705.method_23214(Mod.CONFIG.getValue("mg.items.main.RY", Double.class).floatValue()));
                    matrices.method_22907(class_1160.field_20707.method_23214(Mod.CONFIG.getValue("mg.items.main.RZ", Double.class).floatValue()));
                } else {
                    matrices.method_22904(Mod.CONFIG.getValue("mg.items.off.PX", Double.class), Mod.CONFIG.getValue("mg.items.off.PY", Double.class), Mod.CONFIG.getValue("mg.items.off.PZ", Double.class));
                    matrices.method_22907(class_1160.field_20703.method_23214(Mod.CONFIG.getValue("mg.items.off.RX", Double.class).floatValue()));
                    matrices.method_22907(class_1160.field_20705.method_23214(Mod.CONFIG.getValue("mg.items.off.RY", Double.class).floatValue()));
                    matrices.method_22907(class_1160.field_20707.method_23214(Mod.CONFIG.getValue("mg.items.off.RZ", Double.class).floatValue()));
                }
            }
        }
    }

}
