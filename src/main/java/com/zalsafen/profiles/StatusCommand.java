/*
 * Handles /status for players only: a name argument goes to ProfileViewer, and no argument opens
 * SelfPage if profiles.yml holds the sender's profile; otherwise the sender is told they have
 * none, and every path returns true.
 */
package com.zalsafen.profiles;

import com.zalsafen.profiles.menus.ProfileViewer;
import com.zalsafen.profiles.menus.SelfPage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /status opens the sender's own edit page; /status <player> shows that player's profile.
 */
public class StatusCommand implements CommandExecutor {
	CfgManager cf = CfgManager.getInstance();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cOnly players can use this command.");
			return true;
		}
		Player p = (Player) sender;
		if (args.length > 0) {
			new ProfileViewer(p, args[0]);
		} else if (cf.getProfiles().contains(p.getUniqueId() + "")) {
			new SelfPage(p);
		} else {
			p.sendMessage("§cYou do not have a profile.");
		}
		return true;
	}
}
