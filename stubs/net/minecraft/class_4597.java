// Stand-in for the game's VertexConsumerProvider; the hooks only pass it on.
package net.minecraft;

public interface class_4597 {
}
