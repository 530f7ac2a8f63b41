/*
 * A Bukkit plugin that greets first-time players with a configurable message, with commands to
 * edit, inspect and preview that message. onEnable registers the class as its own event listener,
 * loads config.yml with its defaults copied in, and adds four permission nodes. onJoin reads the
 * "JoinMessage" and "publicAnnounce" keys, and onCommand writes or reports them, saving the file
 * after each change. The message template supports & colour codes and the placeholders %PLAYER and
 * %COUNT.
 */
package Buby.FirstJoin;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class JoinListener extends JavaPlugin implements Listener
{
	
	/**
	 * Assigned only in onEnable, so onJoin and onCommand depend on the plugin having been enabled
	 * first.
	 */
	FileConfiguration 		config;
	File cfile;
	/**
	 * These four nodes are registered with the plugin manager in onEnable.
	 */
	public Permission setMessagePermission = new Permission("JoinMessage.Set");
	public Permission publicAnnouncePermission = new Permission("JoinMessage.SetPublicAnnounce");
	public Permission settingsPermission = new Permission("JoinMessage.getPermission");
	public Permission previewPermission = new Permission("JoinMessage.Preview");
	  @Override
	public void onDisable(){
		// Writes the in-memory config to disk, including any publicAnnounce reset that onJoin made
		// without saving.
		saveConfig();
	}
	@Override
	public void onEnable(){
	  Bukkit.getServer().getPluginManager().registerEvents(this, this); //this registers the event handlers of this class.
	  config = this.getConfig();
	  // Copies keys from the bundled defaults into the loaded config; the following saveConfig
	  // writes them out to config.yml.
	  config.options().copyDefaults(true);
	  saveConfig();
	  cfile = new File(this.getDataFolder(), "config.yml");
	  PluginManager pm = this.getServer().getPluginManager();
	  pm.addPermission(setMessagePermission);
	  pm.addPermission(publicAnnouncePermission);
	  pm.addPermission(settingsPermission);
	  pm.addPermission(previewPermission);
	  
	}
	@EventHandler //Standard Event Handlers
	  public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer(); //Easy way to use an event more easier. e is the same as event.
	    // The number of players the server has stored data for, substituted for %COUNT.
	    int AllPlayers = Bukkit.getOfflinePlayers().length;
	    // Any publicAnnounce value other than true or false (case-insensitive) is replaced by
	    // "false" in memory only. It reaches disk at the next saveConfig call.
	    if (!getConfig().getString("publicAnnounce").equalsIgnoreCase("false") && !getConfig().getString("publicAnnounce").equalsIgnoreCase("true")) { getConfig().set("publicAnnounce", "false");
	      getLogger().info("publicAnnounce was not set a true or false value, so It autmatically set to false"); }
	    // Only a player's first join gets the message.
	    if (!player.hasPlayedBefore())
	    {
	        String publicBroad = getConfig().getString("publicAnnounce");
	        String Message =  ChatColor.translateAlternateColorCodes('&', config.getString("JoinMessage"));
	        Message = Message.replace("%PLAYER", e.getPlayer().getName());
	        Message = Message.replace("%COUNT", Integer.toString(AllPlayers));
	        // "false" sends the message only to the joining player, and "true" broadcasts it to
	        // everyone.
	        if (publicBroad.equalsIgnoreCase("false")) {
	            player.sendMessage(Message);
	          }
	        else if (publicBroad.equalsIgnoreCase("true")) {
	            Bukkit.getServer().broadcastMessage(Message);
	          }
	      }
	    }
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	  { 
	    if (cmd.getName().equalsIgnoreCase("SetJoinMessage")) {
	      try
	      {
	        if (sender.hasPermission("JoinMessage.Set"))
	        {
	          // Joins the arguments with single spaces after a leading space, e.g.
	          // ["Hi","%PLAYER"] gives " Hi %PLAYER". With no arguments, args[-1] throws and the
	          // usage line is sent.
	          String thefinalstring = " ";
	        	for (int i = 0; i < args.length - 1; i++) thefinalstring += args[i] + ' ';
	        	thefinalstring += args[args.length - 1];
	            config.set("JoinMessage", thefinalstring);
	            saveConfig();
	            return true;
	         }
	      }
	      catch (Exception e)
	      {
	        sender.sendMessage(ChatColor.RED + "Usage: /setJoinMessage (Message)");
	      }
	      // Returns true even without permission, so Bukkit prints no usage text.
	      return true;
	    }
	    else if (cmd.getName().equalsIgnoreCase("setpublicannounce")) {
	      // Requires exactly one argument, which is stored lowercased so that later checks and
	      // getsettings see plain "true" or "false".
	      if ((sender.hasPermission("JoinMessage.setpublicannounce")) && (args.length == 1)) {
	        if (args[0].equalsIgnoreCase("true")) {
	            String m = args[0].toLowerCase();
	            getConfig().set("publicAnnounce", m);
	            saveConfig();
	          } else if (args[0].equalsIgnoreCase("false")) {
	            String m = args[0].toLowerCase();
	            getConfig().set("publicAnnounce", m);
	            saveConfig();
	          }
	        else{
	        	sender.sendMessage(ChatColor.RED + "Must set to true or false");
	        }
	      }
	      return true;
	    }
	    else if (cmd.getName().equalsIgnoreCase("getsettings")) {
	      if (sender.hasPermission("JoinMessage.getPermission")) {
	        // Shows the raw stored template, without translating its colour codes.
	        sender.sendMessage(ChatColor.YELLOW + "First Join Message:" + ChatColor.GRAY + config.getString("JoinMessage"));
	        sender.sendMessage(ChatColor.YELLOW + "Public Announce: " + ChatColor.GRAY + config.getString("publicAnnounce"));
	      }
	      return true;
	    }
	    else if (cmd.getName().equalsIgnoreCase("previewMessage")) {
	      if (sender.hasPermission("JoinMessage.preview")) {
	        int AllPlayers = Bukkit.getOfflinePlayers().length;
	        String Message = ChatColor.translateAlternateColorCodes('&', config.getString("JoinMessage"));
	        // The command sender's name stands in for the joining player.
	        Message = Message.replace("%PLAYER", sender.getName());
	        Message = Message.replace("%COUNT", Integer.toString(AllPlayers));
	        sender.sendMessage(Message);
	        return true;
	      }
	    }
	    // Reached when the sender lacks preview permission or the command is unknown; returning
	    // false makes Bukkit show the command's usage.
	    return false; 
	  }
}
