package com.zalsafen.profiles;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The one shared holder of profiles.yml, where profiles are kept by the player's UUID string.
 */
public class CfgManager {
	private static CfgManager instance = new CfgManager();
	
	private FileConfiguration profiles;
	private File pfile;
	
	public static CfgManager getInstance() {
		return instance;
	}
	
	/**
	 * Makes the plugin's data folder and profiles.yml in it when they are missing, then loads it.
	 */
	public void setup(JavaPlugin p) {
		p.getDataFolder().mkdirs();
		pfile = new File(p.getDataFolder(), "profiles.yml");
		try {
			pfile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		profiles = YamlConfiguration.loadConfiguration(pfile);
	}
	
	public FileConfiguration getProfiles() {
		return profiles;
	}
	
	public void saveProfiles() {
		try {
			profiles.save(pfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
