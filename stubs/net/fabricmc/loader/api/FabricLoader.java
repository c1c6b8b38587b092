// Stand-in for the Fabric loader (not served): reads fabric.mod.json from the classpath, creates its entrypoints,
// initializes the main ones and applies its mixin configs. Mixin's own runtime needs the real loader, so the
// game's stand-in calls inject() at each injection point, and the @Inject handlers of that method and call run
// there (each mixin config lists only the one renderer's mixin, so @Mixin's target is not checked).
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private final Map<String, List<Object>> entrypoints = new LinkedHashMap<>();
	private final List<Object> mixins = new ArrayList<>();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** The config folder: run/config under the working directory, or the folder that -Dfabric.configDir names. */
	public Path getConfigDir() {
		Path dir = Path.of(System.getProperty("fabric.configDir", "run/config"));
		try {
			return Files.createDirectories(dir);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		return entrypoints.getOrDefault(key, List.of()).stream().map(type::cast).toList();
	}

	public void load() throws ReflectiveOperationException {
		entrypoints.clear();
		mixins.clear();
		JsonObject mod = read("fabric.mod.json");
		for (JsonElement file : mod.getAsJsonArray("mixins")) {
			JsonObject config = read(file.getAsString());
			for (String side : List.of("mixins", "client")) {
				for (JsonElement name : config.has(side) ? config.getAsJsonArray(side) : new JsonArray()) {
					mixins.add(Class.forName(config.get("package").getAsString() + "." + name.getAsString()).getDeclaredConstructor().newInstance());
				}
			}
		}
		for (Map.Entry<String, JsonElement> entry : mod.getAsJsonObject("entrypoints").entrySet()) {
			List<Object> created = new ArrayList<>();
			for (JsonElement name : entry.getValue().getAsJsonArray()) {
				// Each entry is taken only as a class name built with its no-argument constructor;
				// unlike Fabric, a "Class::member" reference is not resolved here.
				created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
			}
			entrypoints.put(entry.getKey(), created);
		}
		getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
	}

	private static JsonObject read(String resource) {
		return JsonParser.parseReader(new InputStreamReader(FabricLoader.class.getClassLoader().getResourceAsStream(resource))).getAsJsonObject();
	}

	/** Runs each @Inject handler of the method whose @At is just after the given call. */
	public static void inject(String method, String call, Object... args) {
		for (Object mixin : INSTANCE.mixins) {
			for (Method handler : mixin.getClass().getDeclaredMethods()) {
				Inject inject = handler.getAnnotation(Inject.class);
				if (inject == null || !Arrays.asList(inject.method()).contains(method)) {
					continue;
				}
				for (At at : inject.at()) {
					if (at.value().equals("INVOKE") && at.target().equals(call) && at.shift() == At.Shift.AFTER) {
						Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
						handlerArgs[args.length] = new CallbackInfo(method, false);
						try {
							handler.setAccessible(true);
							handler.invoke(mixin, handlerArgs);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException(e);
						}
					}
				}
			}
		}
	}
}
