// Stand-in for the game's client player (AbstractClientPlayerEntity); the hooks only pass it on.
package net.minecraft;

public class class_742 {
}
