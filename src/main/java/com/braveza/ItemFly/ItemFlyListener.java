/*
 * Grants temporary flight when a permitted player right-clicks with the configured item. Flight is
 * removed after flyTime seconds, and the item can be used again after cooldownTime seconds. The
 * three name lists are the state shared by the click handler, the death handler and the two
 * delayed tasks, which all run on the main thread. A death recorded in playersWhoDied suppresses
 * the run-out and ready messages until the player's next use clears the mark.
 */
package com.braveza.ItemFly;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class ItemFlyListener  implements Listener
{

	/**
	 * Players are tracked by name, not by Player object, in all lists.
	 */
	public ArrayList<String> playersOnCooldown = new ArrayList<String>();
	/**
	 * Names are added on death and removed at the next successful use; the list only decides
	 * whether messages are sent.
	 */
	public ArrayList<String> playersWhoDied = new ArrayList<String>();
	public ArrayList<String> playersFlying = new ArrayList<String>();
    public ItemFly plugin = ItemFly.plugin;

    public ItemFlyListener(ItemFly instance){
        plugin = instance;
    }
   
    @EventHandler 
    public void onDeath(PlayerDeathEvent e){
    	Player p = e.getEntity();
    	// The contains check keeps at most one entry per name, so the single remove on the next
    	// use clears it.
    	if(!this.playersWhoDied.contains(p.getName()))
    	{
    		this.playersWhoDied.add(p.getName());
    	}
    }
    
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		final Player player = e.getPlayer();

		if((e.getAction() == Action.RIGHT_CLICK_BLOCK) || (e.getAction() == Action.RIGHT_CLICK_AIR)){
		// Compares the held item's numeric material id with the configured id; any other item is
		// ignored.
		if (player.getItemInHand().getType().getId() == ItemFly.id) {
			if(!player.hasPermission("itemfly.use"))
			{
				player.sendMessage(ItemFly.noPermMessage.replace("&", "§"));
				return;
			}
			
			// The wait check comes before any state change, so a refused click neither extends
			// flight nor schedules tasks.
			if(playersOnCooldown.contains(player.getName()))
			{
				player.sendMessage(ItemFly.waitMessage.replace("&", "§"));
				return;
			}
			
			player.sendMessage(ItemFly.useMessage.replace("&", "§"));
			
			if(playersWhoDied.contains(player.getName()))
			{
				playersWhoDied.remove(player.getName());
			}
			
			playersOnCooldown.add(player.getName());
			// A name can appear more than once if cooldownTime is shorter than flyTime and the
			// player uses the item again while still flying.
			playersFlying.add(player.getName());
			
			player.setAllowFlight(true);
			
			// Configured times are in seconds; the scheduler counts ticks (20 per second)
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			    public void run() {
			    	// Only the last use's task ends the flight.
			    	playersFlying.remove(player.getName());
			    	if(playersFlying.contains(player.getName())) return;
			    	if(!playersWhoDied.contains(player.getName()))
					{
			    		player.sendMessage(ItemFly.runoutMessage.replace("&", "§"));
					}
			    	
			        player.setAllowFlight(false);
			    }
			    }, ItemFly.flyTime * 20);
			
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			    public void run() {
			    	// The contains check means each cooldown entry produces at most one ready
			    	// message.
			    	if(playersOnCooldown.contains(player.getName()))
					{
			    		playersOnCooldown.remove(player.getName());
			    		
			    		if(!playersWhoDied.contains(player.getName()))
						{
				    		player.sendMessage(ItemFly.readyMessage.replace("&", "§"));
						}
					}
			    }
			    }, ItemFly.cooldownTime * 20);
		}
		}
	}
}
