// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	Map<?, ?> map;
	public FileConfiguration(Map<?, ?> map) { this.map = map; }
	public FileConfiguration getConfigurationSection(String path) { return new FileConfiguration((Map<?, ?>) map.get(path)); }
	public String getString(String path) { return (String) map.get(path); }
	/**
	 * Missing keys throw; Bukkit's getInt gives 0.
	 */
	public int getInt(String path) { return ((Number) map.get(path)).intValue(); }
}
