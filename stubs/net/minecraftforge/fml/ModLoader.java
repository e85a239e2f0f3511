// Stand-in for the host (Forge), not Forge itself: see README.md.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

/**
 * Only classes under the mod class's package are scanned, and all of them go on the one event bus,
 * whereas Forge finds subscribers anywhere in the mod and can put them on its mod bus or limit
 * them by side.
 */
public class ModLoader {
	// Reads META-INF/mods.toml, constructs the @Mod class and registers every
	// @Mod.EventBusSubscriber class of its package on the event bus.
	public static Object load(Class<?> modClass) throws Exception {
		String toml;
		try (InputStream in = modClass.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
			if (in == null)
				throw new IllegalStateException("No META-INF/mods.toml on the class path");
			toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Mod mod = modClass.getAnnotation(Mod.class);
		Matcher modId = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]*)\"").matcher(toml);
		if (mod == null || !modId.find() || !modId.group(1).equals(mod.value()))
			throw new IllegalStateException("mods.toml does not name the mod id of " + modClass.getName());

		Object instance = modClass.getConstructor().newInstance();
		Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Path> classFiles;
		try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
			classFiles = files.filter(file -> file.toString().endsWith(".class")).sorted().toList();
		}
		for (Path file : classFiles) {
			String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
			Class<?> type = Class.forName(name, true, modClass.getClassLoader());
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				MinecraftForge.EVENT_BUS.register(type);
		}
		return instance;
	}
}
