// Stand-in for the Fabric Loader: no registry here serves it. It reads each fabric.mod.json on the
// class path, applies the Mixin configs it lists with the real sponge-mixin transformer (as a Java
// agent), and calls the "main" and then the "client" entrypoints.
package net.fabricmc.loader.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StandInLoader {
	private StandInLoader() {
	}

	public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		for (JsonObject mod : mods()) {
			for (String config : strings(mod.get("mixins"))) {
				Mixins.addConfiguration(config);
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = StandInMixinService.transformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name == null) {
					return null;
				}
				try {
					String dotted = name.replace('/', '.');
					return transformer.transformClassBytes(dotted, dotted, bytes);
				} catch (Throwable failure) {
					// The JVM drops a transformer's exceptions silently.
					failure.printStackTrace();
					return null;
				}
			}
		});
	}

	/** Calls every mod's "main" entrypoints, then its "client" entrypoints, as a game client does. */
	public static void launch() throws ReflectiveOperationException, IOException {
		List<JsonObject> mods = mods();
		for (JsonObject mod : mods) {
			for (Object entrypoint : entrypoints(mod, "main")) {
				((ModInitializer) entrypoint).onInitialize();
			}
		}
		for (JsonObject mod : mods) {
			for (Object entrypoint : entrypoints(mod, "client")) {
				((ClientModInitializer) entrypoint).onInitializeClient();
			}
		}
	}

	private static List<Object> entrypoints(JsonObject mod, String key) throws ReflectiveOperationException {
		List<Object> entrypoints = new ArrayList<>();
		JsonObject all = mod.getAsJsonObject("entrypoints");
		for (String className : strings(all == null ? null : all.get(key))) {
			// Only a class name with a no-argument constructor works here; Fabric Loader also
			// takes a "Class::field" or "Class::method" reference.
			entrypoints.add(Class.forName(className).getDeclaredConstructor().newInstance());
		}
		return entrypoints;
	}

	private static List<JsonObject> mods() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(new JsonParser().parse(reader).getAsJsonObject());
			}
		}
		return mods;
	}

	private static List<String> strings(JsonElement element) {
		List<String> strings = new ArrayList<>();
		if (element instanceof JsonArray array) {
			// Each item must be a plain string: Fabric Loader also accepts objects here (a mixins
			// entry with "config" and "environment", an entrypoint with "value" and "adapter"),
			// but getAsString throws UnsupportedOperationException on an object in this stub.
			array.forEach(item -> strings.add(item.getAsString()));
		}
		return strings;
	}
}
