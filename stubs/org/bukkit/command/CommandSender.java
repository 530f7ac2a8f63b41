// Stand-in for the Bukkit API; the defaults are the server console's.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);
	default boolean hasPermission(String permission) { return true; }
	default String getName() { return "CONSOLE"; }
}
