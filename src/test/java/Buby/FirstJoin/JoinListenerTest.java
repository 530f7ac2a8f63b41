/*
 * Drives the plugin end to end through the stub server. Each test may write a config.yml into a
 * temporary plugins folder, feeds scripted console lines to Server.main through System.in, and
 * checks the captured output followed by the config.yml left on disk. Every script starts with
 * player A joining and being made operator, so A's first-join line with count 1 leads most
 * expected outputs. Expected strings show '&' colour codes turned into '§' codes and config values
 * saved back as quoted strings.
 */
package Buby.FirstJoin;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class JoinListenerTest
{
	static final String MESSAGE = "JoinMessage: '&a%PLAYER %COUNT'\n";
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	// Types "join A", "op A" and the lines; gives what was printed, then config.yml.
	String run(String config, String... lines) throws Exception {
		Path folder = plugins.getRoot().toPath().resolve("FirstJoin");
		if (config != null) Files.writeString(Files.createDirectories(folder).resolve("config.yml"), config);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// The script has no "stop" line, so the server loop ends when input runs out, and
		// onDisable still runs before main returns.
		System.setIn(new ByteArrayInputStream(("join A\nop A\n" + String.join("\n", lines)).getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(new String[] {plugins.getRoot().getPath()});
		System.setOut(console);
		return out + Files.readString(folder.resolve("config.yml"));
	}
	@Test
	public void enableWritesDefaults() throws Exception {
		assertTrue(run(null).endsWith(new String(getClass().getResourceAsStream("/config.yml").readAllBytes())));
	}
	@Test
	public void firstJoin() throws Exception {
		// A's second join adds no output, and the invalid publicAnnounce value "maybe" ends up
		// saved as the string 'false'.
		assertEquals("[A] §aA 1\n[B] §aB 2\n" + MESSAGE + "publicAnnounce: 'false'\n", run(MESSAGE + "publicAnnounce: maybe", "join B", "join A"));
		assertTrue(run(MESSAGE + "publicAnnounce: true", "join B").startsWith("[A] §aA 1\n[A] §aB 2\n[B] §aB 2\n"));
	}
	@Test
	public void setJoinMessage() throws Exception {
		assertEquals("[A] §aA 1\n[A] §cUsage: /setJoinMessage (Message)\n[B]  Hi §aB\nJoinMessage: ' Hi &a%PLAYER'\npublicAnnounce: 'false'\n",
			run(MESSAGE, "A /SetJoinMessage Hi &a%PLAYER", "A /setJoinMessage", "join B"));
	}
	@Test
	public void setPublicAnnounce() throws Exception {
		assertEquals("[A] §aA 1\n[A] §cMust set to true or false\n" + MESSAGE + "publicAnnounce: 'true'\n",
			run(MESSAGE, "A /setpublicannounce TRUE", "A /setpublicannounce maybe"));
		assertTrue(run(null, "A /setpublicannounce false").endsWith("publicAnnounce: 'false'\n"));
	}
	@Test
	public void getSettings() throws Exception {
		assertTrue(run(MESSAGE, "A /getsettings", "CONSOLE /getsettings").contains("[A] §eFirst Join Message:§7&a%PLAYER %COUNT\n[A] §ePublic Announce: §7false\n§eFirst"));
	}
	@Test
	public void previewMessage() throws Exception {
		assertTrue(run(MESSAGE, "join B", "B /previewmessage", "A /previewMessage").startsWith("[A] §aA 1\n[B] §aB 2\n[B] /previewmessage\n[A] §aA 2\n"));
	}
}
