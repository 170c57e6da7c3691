/*
 * Plugin entry point. On enable it sets up the shared config manager with this plugin, binds the
 * status command, and registers one event-handling instance of each menu class. The static
 * collections are state shared between those registered listeners and the per-player instances the
 * menus create. For example, ChangeName and ChangeLocation add a player to nl or ll when they
 * prompt, and their chat handlers remove the player once a valid reply arrives.
 */
package com.zalsafen.profiles;

import com.zalsafen.profiles.menus.ChangeAge;
import com.zalsafen.profiles.menus.ChangeBirthday;
import com.zalsafen.profiles.menus.ChangeLocation;
import com.zalsafen.profiles.menus.ChangeName;
import com.zalsafen.profiles.menus.StatusUpdate;
import com.zalsafen.profiles.menus.ToggleGender;
import com.zalsafen.profiles.menus.WallPost;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	CfgManager cf = CfgManager.getInstance();
	
	//List
	public static ArrayList<Player> sl = new ArrayList<Player>();
	/**
	 * Players waiting to type a first name in chat; read and emptied by the ChangeName chat
	 * handler.
	 */
	public static ArrayList<Player> nl = new ArrayList<Player>();
	/**
	 * Players waiting to type a location in chat; read and emptied by the ChangeLocation chat
	 * handler.
	 */
	public static ArrayList<Player> ll = new ArrayList<Player>();
	
	//Map
	public static HashMap<Player, String> wl = new HashMap<Player, String>();
	
	/**
	 * Setup runs first, so the profiles data is ready before any listener registered below can
	 * receive an event.
	 */
	public void onEnable() {
		//YamlManager
		cf.setup(this);
		
		//CommandExecutors
		getCommand("status").setExecutor(new StatusCommand());
		
		//EventListeners
		getServer().getPluginManager().registerEvents(new FirstJoinListener(this), this);
		// These instances only receive events. The per-player instances that menus create to open
		// a prompt or inventory are not registered.
		getServer().getPluginManager().registerEvents(new ClickListener(), this);
		getServer().getPluginManager().registerEvents(new StatusUpdate(this), this);
		getServer().getPluginManager().registerEvents(new ChangeName(this), this);
		getServer().getPluginManager().registerEvents(new ChangeBirthday(), this);
		getServer().getPluginManager().registerEvents(new ChangeAge(), this);
		getServer().getPluginManager().registerEvents(new WallPost(this), this);
		getServer().getPluginManager().registerEvents(new ChangeLocation(this), this);
		getServer().getPluginManager().registerEvents(new ToggleGender(), this);
	}
}
