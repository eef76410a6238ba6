// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		// Nested maps stay whole under their top key; Bukkit makes them sections reachable by
		// dotted paths.
		Map<String, Object> values = new Yaml().load(in);
		if (values != null) config.putAll(values);
		return config;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}
}
