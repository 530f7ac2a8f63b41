// Stand-in for the Bukkit API's Server and for the Minecraft server: see the README.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	final Map<String, Player> players = new LinkedHashMap<>(); // all who joined; none leaves
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Sends only to joined players and returns nothing, unlike Bukkit, whose broadcastMessage also
	 * reaches the console and returns how many recipients got it.
	 */
	public void broadcastMessage(String message) { players.values().forEach(player -> player.sendMessage(message)); }

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) description.get("commands");
		Server server = Bukkit.server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(args.length > 0 ? args[0] : "plugins", (String) description.get("name")));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
			String[] words = line.split(" +");
			boolean command = words.length > 1 && words[1].startsWith("/");
			Player player = server.players.get(words[command ? 0 : words.length - 1]);
			CommandSender sender = words[0].equals("CONSOLE") ? System.out::println : player;
			if (words.length == 2 && words[0].equals("join")) {
				if (player == null) server.players.put(words[1], player = new Player(words[1]));
				else player.setPlayedBefore();
				server.pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words.length == 2 && words[0].equals("op") && player != null) {
				player.setOp(true);
			} else if (command && sender != null) {
				String label = words[1].substring(1);
				String name = commands.keySet().stream().filter(label::equalsIgnoreCase).findFirst().orElse(null);
				if (name == null) {
					sender.sendMessage("Unknown command: " + label);
				} else if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 2, words.length))) {
					sender.sendMessage(commands.get(name).get("usage").replace("<command>", label));
				}
			} else {
				System.out.println("Not understood: " + line);
			}
		}
		plugin.onDisable();
	}
}
