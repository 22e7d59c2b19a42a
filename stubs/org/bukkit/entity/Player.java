// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player {
	String name;
	public Set<String> permissions = new HashSet<>();
	public List<String> messages = new ArrayList<>();
	public ItemStack hand = new ItemStack(Material.AIR);
	public boolean allowFlight;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public ItemStack getItemInHand() { return hand; }
	/**
	 * Only nodes added by hand count here; Bukkit also grants defaults and operator permissions.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { messages.add(message); System.out.println(name + " is told: " + message); }
	public void setAllowFlight(boolean flight) { System.out.println(name + " may fly: " + (allowFlight = flight)); }
}
