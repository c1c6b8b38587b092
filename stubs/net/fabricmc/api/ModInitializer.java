// Stand-in for the Fabric loader's main entrypoint type (the loader is not served).
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
