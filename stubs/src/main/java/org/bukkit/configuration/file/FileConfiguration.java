// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends HashMap<String, Object> {
	FileConfiguration defaults;

	/**
	 * Paths are flat keys here; Bukkit splits them at dots into sections.
	 */
	public Object get(String path) { return containsKey(path) || defaults == null ? super.get(path) : defaults.get(path); }

	public List<?> getList(String path) { return get(path) instanceof List ? (List<?>) get(path) : null; }

	public void set(String path, Object value) { put(path, value); }
	public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(this, out);
		}
	}
}
