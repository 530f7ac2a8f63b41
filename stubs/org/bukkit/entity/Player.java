// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private final String name;
	private boolean playedBefore, op;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public boolean hasPlayedBefore() { return playedBefore; }
	public void setPlayedBefore() { playedBefore = true; }
	public void setOp(boolean value) { op = value; }
	// Permissions keep the server's default: operators only.
	public boolean hasPermission(String permission) { return op; }
	/**
	 * Prints "[name] message" to standard output instead of sending it to a client.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
