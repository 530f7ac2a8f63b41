// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor
{
	RED('c'), YELLOW('e'), GRAY('7');

	private final char code;

	ChatColor(char code) { this.code = code; }
	public String toString() { return "§" + code; }
	// altChar before a colour or format code becomes '§'.
	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll(Pattern.quote("" + altChar) + "(?=[0-9a-fk-orA-FK-OR])", "§");
	}
}
