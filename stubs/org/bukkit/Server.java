// Stand-in for a Bukkit server: loads the plugin, hands it events, runs its tasks and typed commands.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	List<Listener> listeners = new ArrayList<>();
	TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	Map<String, Player> players = new HashMap<>();
	long now;

	public Server(File plugins) throws Exception {
		Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(plugins, yml.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) server.run(in.nextLine());
	}

	public Server getPluginManager() { return this; }
	public Server getScheduler() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Bukkit's scheduler returns a task id; this one returns nothing, and tasks run only when a
	 * wait command moves the clock past their tick.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		tasks.computeIfAbsent(now + ticks, t -> new ArrayList<>()).add(task);
	}
	public Player player(String name) { return players.computeIfAbsent(name, Player::new); }

	/**
	 * Unlike Bukkit, handlers run in reflection order with no event priorities.
	 */
	void call(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method m : listener.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
	}

	public void run(String line) {
		String[] a = line.trim().split(" +");
		try {
			switch (a[0]) {
			case "perm": player(a[1]).permissions.add(a[2]); break;
			case "hold": player(a[1]).hand = new ItemStack(Material.valueOf(a[2])); break;
			case "click": call(new PlayerInteractEvent(player(a[1]), Action.valueOf(a[2]))); break;
			case "die": call(new PlayerDeathEvent(player(a[1]))); break;
			case "wait":
				long end = now + Long.parseLong(a[1]) * 20;
				while (!tasks.isEmpty() && tasks.firstKey() <= end) tasks.remove(now = tasks.firstKey()).forEach(Runnable::run);
				now = end;
				break;
			}
		} catch (Exception e) {
			System.out.println(line + ": " + e);
		}
	}
}
