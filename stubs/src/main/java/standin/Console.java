// The stand-in server's console, not a real Minecraft server: it loads the plug-in jar and does
// the host's part (players join, click, chat, type commands, time passes), printing what players see.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
	private final Server server;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/**
	 * Loads the plug-in whose plugin.yml the loader holds, with the data folder plugins/NAME
	 * under root, and enables it.
	 */
	public Console(File root, ClassLoader loader, PrintStream out) throws Exception {
		server = new Server(out);
		Bukkit.setServer(server);
		Map<String, Object> info;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			info = new Yaml().load(in);
		}
		Object declared = info.get("commands");
		if (declared instanceof Map) {
			for (Object name : ((Map<?, ?>) declared).keySet()) {
				commands.put(name.toString(), new PluginCommand());
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) info.get("main")).newInstance();
		plugin.init(server, new File(root, "plugins/" + info.get("name")), commands);
		plugin.onEnable();
	}

	/**
	 * java -jar server.jar PLUGIN.jar, then one line a step on standard input.
	 */
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader());
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Console console = new Console(new File("."), loader, out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			console.run(line);
		}
	}

	/**
	 * Does what one console line says: join NAME, chat NAME TEXT, click NAME SLOT [right],
	 * wait TICKS or look NAME.
	 */
	public void run(String line) {
		String[] w = line.trim().split(" +", 3);
		try {
			switch (w[0]) {
			case "join":
				Player joined = server.players.computeIfAbsent(w[1], name -> new Player(name, server.out));
				server.out.println(joined.getName() + " joined");
				server.getPluginManager().callEvent(new PlayerJoinEvent(joined));
				break;
			case "chat":
				chat(player(w[1]), w[2]);
				break;
			case "click":
				Player p = player(w[1]);
				String[] c = w[2].split(" ");
				if (p.getOpenInventory() == null) {
					server.out.println(p.getName() + " has no menu open");
					break;
				}
				InventoryAction action = c.length > 1 && c[1].equals("right") ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL;
				InventoryClickEvent click = new InventoryClickEvent(p, p.getOpenInventory(), Integer.parseInt(c[0]), action);
				server.getPluginManager().callEvent(click);
				// A click that no handler cancels picks the item up out of the menu.
				if (!click.isCancelled() && click.getCurrentItem() != null) {
					server.out.println(p.getName() + " takes " + click.getCurrentItem());
					click.setCurrentItem(null);
				}
				break;
			case "wait":
				server.getScheduler().tick(Long.parseLong(w[1]));
				break;
			case "look":
				Player looking = player(w[1]);
				server.out.println(looking.getName() + (looking.getOpenInventory() == null ? " has no menu open" : " has open " + looking.getOpenInventory()));
				break;
			default:
				server.out.println("Lines: join NAME, chat NAME TEXT, click NAME SLOT [right], wait TICKS, look NAME, stop");
			}
		} catch (RuntimeException e) {
			server.out.println("Error: " + e);
		}
	}

	/**
	 * Text starting with / runs that command as the player; other text is chat, shown to all
	 * unless a handler cancels it.
	 */
	private void chat(Player p, String text) {
		if (text.startsWith("/")) {
			String[] words = text.substring(1).split(" +");
			String[] args = new String[words.length - 1];
			System.arraycopy(words, 1, args, 0, args.length);
			PluginCommand command = commands.get(words[0].toLowerCase());
			if (command == null) {
				p.sendMessage("Unknown command.");
			} else {
				command.execute(p, words[0], args);
			}
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, text);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			server.out.println("<" + p.getName() + "> " + text);
		}
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " has not joined");
		}
		return p;
	}
}
