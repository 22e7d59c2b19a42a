/*
 * Sets up the plugin on enable: it registers the listener, writes the bundled default config if
 * none is on disk, and then copies the messages and settings sections into static fields. The
 * listener reads those fields on every interaction, so they keep their initial values until
 * onEnable has run.
 */
package com.braveza.ItemFly;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemFly extends JavaPlugin {

	/**
	 * Built in the field initializer with this instance, so the listener already exists when
	 * onEnable registers it.
	 */
	public final ItemFlyListener listener = new ItemFlyListener(this);

	public static ItemFly plugin;

	protected FileConfiguration config;

	public static String useMessage = "", runoutMessage = "",
			waitMessage = "", noPermMessage = "", readyMessage = "";
	/**
	 * id is compared with the numeric material id of the held item; cooldownTime and flyTime are
	 * in seconds.
	 */
	public static int id = 0, cooldownTime = 0, flyTime = 0;
	@Override
  public void onEnable(){
	   getServer().getPluginManager().registerEvents(this.listener, this);
	   File cfile = new File(this.getDataFolder()+"/config.yml");
	   
	   // The bundled default is written only when config.yml is absent from the data folder, so an
	   // existing file is kept.
	   if(!cfile.exists())
	   {
		   saveDefaultConfig();
	   }
	   
	   
	   ItemFly.useMessage = this.getConfig().getConfigurationSection("messages").getString("useMessage");
	   ItemFly.runoutMessage = this.getConfig().getConfigurationSection("messages").getString("runoutMessage");
	   ItemFly.waitMessage = this.getConfig().getConfigurationSection("messages").getString("waitMessage");
	   ItemFly.noPermMessage = this.getConfig().getConfigurationSection("messages").getString("noPermMessage");
	   ItemFly.readyMessage = this.getConfig().getConfigurationSection("messages").getString("readyMessage");
	   
	   ItemFly.id = this.getConfig().getConfigurationSection("settings").getInt("id");
	   ItemFly.cooldownTime = this.getConfig().getConfigurationSection("settings").getInt("cooldownTime");
	   ItemFly.flyTime = this.getConfig().getConfigurationSection("settings").getInt("flyTime");
	   
  }
}
