// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	/**
	 * Two constants, unlike Bukkit's full list.
	 */
	AIR(0), FEATHER(288);

	int id;
	Material(int id) { this.id = id; }
	public int getId() { return id; }
}
