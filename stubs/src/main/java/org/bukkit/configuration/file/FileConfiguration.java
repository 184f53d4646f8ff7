// Stand-in for the host (Bukkit 1.7.9 API).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file whose dotted paths are nested sections; it is also its own options(). */
public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Map<?, ?> tree = new Yaml().load(in);
				if (tree != null) {
					read("", tree);
				}
			}
		}
	}

	/**
	 * Sections are flattened into dotted keys, so get on a section path gives null or a default in
	 * this stub, unlike Bukkit, which returns the ConfigurationSection.
	 */
	private void read(String prefix, Map<?, ?> section) {
		for (Map.Entry<?, ?> e : section.entrySet()) {
			if (e.getValue() instanceof Map) {
				read(prefix + e.getKey() + ".", (Map<?, ?>) e.getValue());
			} else {
				values.put(prefix + e.getKey(), e.getValue());
			}
		}
	}

	/** Writes the values, and the defaults where no value is set if copyDefaults is on. */
	@SuppressWarnings("unchecked")
	public void save() throws IOException {
		Map<String, Object> all = new LinkedHashMap<>();
		if (copyDefaults) {
			all.putAll(defaults);
		}
		all.putAll(values);
		Map<String, Object> tree = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : all.entrySet()) {
			String[] keys = e.getKey().split("\\.");
			Map<String, Object> section = tree;
			for (int i = 0; i < keys.length - 1; i++) {
				section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
			}
			section.put(keys[keys.length - 1], e.getValue());
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(tree, out);
		}
	}

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/**
	 * Returns itself here; Bukkit returns a separate FileConfigurationOptions object.
	 */
	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
}
