// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
	private File dataFolder;
	private Path configFile;
	private FileConfiguration config;

	public void init(File dataFolder) throws IOException {
		this.dataFolder = dataFolder;
		configFile = dataFolder.toPath().resolve("config.yml");
		config = new FileConfiguration(Files.exists(configFile) ? new Yaml().load(Files.readString(configFile)) : null, new Yaml().load(getClass().getResourceAsStream("/config.yml")));
	}
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return dataFolder; }
	public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }
	public FileConfiguration getConfig() { return config; }
	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			Files.writeString(configFile, new Yaml().dumpAsMap(config.getValues()));
		} catch (IOException e) {
			// A failed write throws here, unlike Bukkit's saveConfig, which logs the error and
			// returns.
			throw new UncheckedIOException(e);
		}
	}
}
