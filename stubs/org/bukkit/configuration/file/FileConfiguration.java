// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration
{
	private final Map<String, Object> values, defaults;

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values == null ? new LinkedHashMap<>() : values;
		this.defaults = defaults;
	}
	public String getString(String key) { return Objects.toString(values.getOrDefault(key, defaults.get(key)), null); }
	public void set(String key, Object value) { values.put(key, value); }
	public Map<String, Object> getValues() { return values; }
	public FileConfiguration options() { return this; }
	/**
	 * Copies missing defaults into values at once; Bukkit only sets a flag read when listing keys
	 * or saving.
	 */
	public void copyDefaults(boolean value) { if (value) defaults.forEach(values::putIfAbsent); }
}
