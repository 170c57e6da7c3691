/*
 * Drives the plug-in end to end by feeding Console text lines (join, wait, click, chat) and
 * checking three things: what was printed, the menu each player has open, and what profiles.yml
 * holds on disk. Each test gets an empty temporary folder and a new server. Output is captured in
 * one buffer that every run call clears first. Calling start again mid-test builds a new server on
 * the same folder, so state that survives it must have been saved.
 */
package com.zalsafen.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Console;

/**
 * Drives the plug-in through the stand-in server's console, as a player would.
 */
public class ProfilesTest {
	/**
	 * Gives each test its own empty root, so no profiles.yml carries over from another test.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	/**
	 * Holds everything the server and players print.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console server;

	/** Loads the plug-in from plugin.yml into a new server on the same data folder. */
	@Before
	public void start() throws Exception {
		// Autoflush is on, so each printed line reaches the buffer before run reads it.
		server = new Console(dir.getRoot(), getClass().getClassLoader(), new PrintStream(out, true, "UTF-8"));
	}

	/** Runs the console lines and returns what they printed. */
	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		// Decoded as UTF-8 to match the stream, so the § colour codes compare intact.
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private Inventory menu(String player) {
		// Throws NullPointerException if the player never joined or no server is set.
		return Bukkit.getServer().getPlayer(player).getOpenInventory();
	}

	private String name(String player, int slot) {
		// The slot must hold an item, or getItem returns null and this throws.
		return menu(player).getItem(slot).getItemMeta().getDisplayName();
	}

	private List<String> lore(String player, int slot) {
		return menu(player).getItem(slot).getItemMeta().getLore();
	}

	private YamlConfiguration saved() {
		// Reads the file afresh on each call, so it only sees what the plug-in has written to
		// disk.
		return YamlConfiguration.loadConfiguration(new File(dir.getRoot(), "plugins/Profiles/profiles.yml"));
	}

	private String saved(String player, String key) {
		// Profiles sit under the offline UUID of the name, so "Steve" and "name" read the path
		// offlineId("Steve") + ".name"; it returns null when that path is absent.
		return saved().getString(Bukkit.offlineId(player) + "." + key);
	}

	/** Joins and takes the offered profile. */
	private void profile(String player) {
		// The offer opens 20 ticks after joining, and slot 0 is a Yes button.
		run("join " + player, "wait 20", "click " + player + " 0");
	}

	@Test
	public void offerOnJoin() {
		assertEquals("Steve joined\n", run("join Steve", "wait 19"));
		// At tick 20 the offer opens: Yes buttons fill slots 0 to 3, No buttons fill slots 5 to 8,
		// and slot 4 is empty.
		assertEquals("Steve opens §3§lDo you want a profile?\n  0 EMERALD_BLOCK §2§lYes\n  1 EMERALD_BLOCK §2§lYes\n  2 EMERALD_BLOCK §2§lYes\n"
				+ "  3 EMERALD_BLOCK §2§lYes\n  5 REDSTONE_BLOCK §4§lNo\n  6 REDSTONE_BLOCK §4§lNo\n  7 REDSTONE_BLOCK §4§lNo\n  8 REDSTONE_BLOCK §4§lNo\n", run("wait 1"));
		run("click Steve 0");
		// Once a profile exists, no offer comes even after twice the usual delay.
		assertEquals("Steve joined\n", run("join Steve", "wait 40"));
	}

	@Test
	public void yesSavesProfile() {
		run("join Steve", "wait 20");
		assertEquals("Steve closes §3§lDo you want a profile?\n[Steve] §eYou have decided to have a profile.\n[Steve] §eUse '/status' to edit your profile.\n"
				+ "[Steve] §eUse '/status <player>' to view other player's profiles.\n", run("click Steve 2"));
		for (String key : Arrays.asList("name", "birthday", "age", "location", "status")) {
			assertEquals("§7None", saved("Steve", key));
		}
		assertEquals("§7Unspecified", saved("Steve", "gender"));
		// Only the date prefix is checked; the saved value goes on after the space.
		assertTrue(saved("Steve", "joined").startsWith("§7" + new SimpleDateFormat("MM/dd/yyyy ").format(new Date())));
	}

	@Test
	public void noSavesNothing() {
		run("join Steve", "wait 20");
		assertEquals("Steve closes §3§lDo you want a profile?\n[Steve] §eYou have decided not to have a profile.\n"
				+ "[Steve] §eUse '/status <player>' to view other player's profiles.\n", run("click Steve 8"));
		assertNull(saved("Steve", "name"));
		run("join Steve", "wait 20");
		assertEquals("§3§lDo you want a profile?", menu("Steve").getName());
	}

	@Test
	public void statusOpensOwnPage() {
		assertEquals("Steve joined\n[Steve] §cYou do not have a profile.\n", run("join Steve", "chat Steve /status"));
		List<String> said = new ArrayList<String>();
		// The method reference serves as a CommandSender that is not a Player; StatusCommand never
		// reads the null Command.
		new StatusCommand().onCommand(said::add, null, "status", new String[0]);
		assertEquals(Arrays.asList("§cOnly players can use this command."), said);
		profile("Steve");
		assertEquals("Steve opens §aEdit your profile\n  1 PLAYER_HEAD §bName: §7None\n  3 CAKE §dBirthday: §7None\n  5 DEAD_BUSH §6Age: §7None\n"
				+ "  7 PAPER §3Status:  [§7None]\n  11 COMPASS §9Location: §7None\n  15 STICK §4Gender [§a> Unspecified, §cMale, §cFemale]\n"
				+ "  22 SIGN §eWall []\n", run("chat Steve /status"));
	}

	@Test
	public void statusOfAnotherPlayer() {
		profile("Steve");
		// The viewer's page differs from the owner's: slot 5 is a SIGN, it adds the joined date in
		// slot 13, and gender shows one value rather than choices.
		assertEquals("Alex joined\nAlex opens §aProfile: Steve\n  1 PLAYER_HEAD §bName: §7None\n  3 CAKE §dBirthday: §7None\n  5 SIGN §6Age: §7None\n"
				+ "  7 PAPER §3Status:  [§7None]\n  11 COMPASS §9Location: §7None\n  13 MAGMA_CREAM §5Date Joined: " + saved("Steve", "joined") + "\n"
				+ "  15 STICK §4Gender: §7Unspecified\n  22 SIGN §eWall: []\n", run("join Alex", "chat Alex /status Steve"));
		assertEquals("[Alex] §cThis person does not have a profile.\n", run("chat Alex /status Nobody"));
	}

	@Test
	public void nameFromChat() throws Exception {
		profile("Steve");
		run("join Alex", "chat Steve /status");
		assertEquals("Steve closes §aEdit your profile\n[Steve] §e§lPlease enter your §nfirst§e§l name. Type §6§lcancel§e§l to cancel.\n", run("click Steve 1"));
		// While Steve is being prompted, other players' chat still goes out as usual.
		assertEquals("<Alex> hi Steve\n", run("chat Alex hi Steve"));
		// Only the first word is kept, so "Bob Smith" is saved as "§7Bob".
		assertEquals("[Steve] §a§lName changed.\n", run("chat Steve Bob Smith"));
		// The edit page reopens a tick after the reply; its printed form is kept for the
		// comparison after the restart.
		String page = run("wait 1");
		assertEquals("§7Bob", saved("Steve", "name"));
		assertEquals("§bName: §7Bob", name("Steve", 1));
		assertEquals("<Steve> hello all\n", run("chat Steve hello all"));
		start();
		// The rebuilt server must print the very same page, which proves the name reached the
		// file.
		assertEquals("Steve joined\n" + page, run("join Steve", "chat Steve /status"));
	}

	@Test
	public void statusFromChat() {
		profile("Steve");
		run("chat Steve /status");
		// The close line is printed first, so only the end of the output is checked.
		assertTrue(run("click Steve 7").endsWith("[Steve] §e§lPlease enter your status update. Type §6§lcancel §e§lto cancel.\n"));
		assertEquals("[Steve] §a§lUpdated status.\n", run("chat Steve feeling good"));
		run("wait 1");
		// A status is saved with §f, not the §7 the other fields use.
		assertEquals("§ffeeling good", saved("Steve", "status"));
		assertEquals(Arrays.asList("§ffeeling good"), lore("Steve", 7));
	}

	@Test
	public void locationFromChat() {
		profile("Steve");
		run("chat Steve /status");
		assertTrue(run("click Steve 11").endsWith("[Steve] §e§lPlease enter your location. Type §6§lcancel§e§l to cancel.\n"));
		assertEquals("[Steve] §a§lLocation changed.\n", run("chat Steve Ice Plains"));
		run("wait 1");
		assertEquals("§7Ice Plains", saved("Steve", "location"));
		assertEquals("§9Location: §7Ice Plains", name("Steve", 11));
	}

	@Test
	public void ageByClicks() {
		profile("Steve");
		run("chat Steve /status", "click Steve 5");
		assertEquals("§aChange Age", menu("Steve").getName());
		assertEquals("§6Age §e1", name("Steve", 13));
		// Age starts at 1; each plain click adds one and a right click takes one away, so 1 + 3 −
		// 1 = 3. Slot 26 saves the age and returns to the edit page.
		run("click Steve 13", "click Steve 13", "click Steve 13", "click Steve 13 right", "click Steve 26");
		assertEquals("§73", saved("Steve", "age"));
		assertEquals("§6Age: §73", name("Steve", 5));
		run("click Steve 5");
		assertEquals("§6Age §e3", name("Steve", 13));
	}

	@Test
	public void birthdayByClicks() {
		profile("Steve");
		run("chat Steve /status", "click Steve 3");
		assertEquals("§aChange Birthday", menu("Steve").getName());
		// Slot 12 is the month and slot 14 the day, both starting at 1: the month goes 1 + 2 − 1 =
		// 1 and the day 1 + 3 = 4, saved as "1/4"… no: the month's right click comes last, so the
		// month ends at 1 + 2 − 1 = 2 and the day at 1 + 3 = 4, saved as "2/4".
		run("click Steve 12", "click Steve 12", "click Steve 14", "click Steve 14", "click Steve 14", "click Steve 12 right", "click Steve 26");
		assertEquals("§72/4", saved("Steve", "birthday"));
		assertEquals("§dBirthday: §72/4", name("Steve", 3));
		run("click Steve 3");
		assertEquals("§6Month §e2", name("Steve", 12));
		assertEquals("§6Day §e4", name("Steve", 14));
	}

	@Test
	public void countersStayInBounds() {
		profile("Steve");
		// A right click at the lowest age leaves it at 1.
		run("chat Steve /status", "click Steve 5", "click Steve 13 right");
		assertEquals("§6Age §e1", name("Steve", 13));
		for (int i = 0; i < 100; i++) {
			run("click Steve 13");
		}
		// One hundred clicks from 1 would reach 101, but the age stops at 100.
		assertEquals("§6Age §e100", name("Steve", 13));
		run("click Steve 26", "click Steve 3", "click Steve 12 right", "click Steve 14 right");
		assertEquals("§6Month §e1", name("Steve", 12));
		assertEquals("§6Day §e1", name("Steve", 14));
		for (int i = 0; i < 31; i++) {
			// Thirty-one rises from 1 would give 32, so both the month's cap of 12 and the day's
			// cap of 31 are hit.
			run("click Steve 12", "click Steve 14");
		}
		assertEquals("§6Month §e12", name("Steve", 12));
		assertEquals("§6Day §e31", name("Steve", 14));
	}

	@Test
	public void genderCycles() {
		profile("Steve");
		run("chat Steve /status");
		// Each click moves gender on: Unspecified, then Male, then Female, then back to
		// Unspecified.
		for (String g : Arrays.asList("Male", "Female", "Unspecified")) {
			run("click Steve 15");
			assertEquals("§7" + g, saved("Steve", "gender"));
			assertTrue(lore("Steve", 15).contains("§a> " + g));
		}
		// The lore keeps a fixed order; only the "§a> " marker moves.
		assertEquals(Arrays.asList("§a> Unspecified", "§cMale", "§cFemale"), lore("Steve", 15));
	}

	@Test
	public void wallKeepsTenNewestFirst() {
		profile("Steve");
		run("join Alex", "chat Alex /status Steve");
		// Slot 22 on another player's page prompts for a wall post.
		assertEquals("Alex closes §aProfile: Steve\n[Alex] §e§lPlease enter your post for Steve. Type §6§lcancel§e§l to cancel.\n", run("click Alex 22"));
		assertEquals("[Alex] §a§lPost made to Steve's wall.\n", run("chat Alex post 1"));
		// Chat arrives off the main thread, so the wall is written on the next tick.
		assertFalse(saved().contains(Bukkit.offlineId("Steve") + ".wall"));
		List<String> wall = new ArrayList<String>();
		// The wait before each click lets the previous post be written. Eleven posts are made but
		// only ten are kept, so post 1 drops off and the newest stays first.
		for (int i = 2; i <= 11; i++) {
			run("wait 1", "click Alex 22", "chat Alex post " + i);
			wall.add(0, "§9Alex §7> post " + i);
		}
		run("wait 1");
		// After the last post, the viewer's page reopens.
		assertEquals("§aProfile: Steve", menu("Alex").getName());
		assertEquals(wall, lore("Alex", 22));
		assertEquals(wall, saved().getStringList(Bukkit.offlineId("Steve") + ".wall"));
	}

	@Test
	public void emptySlotClicksDoNothing() {
		run("join Steve", "wait 20");
		assertEquals("", run("click Steve 4"));
		run("click Steve 0", "join Alex", "chat Alex /status Steve");
		assertEquals("", run("click Alex 0"));
		// For "0" the click stays on the edit page, while 5 and 3 open the age and birthday menus;
		// in each, slot 0 is empty and the click must print nothing.
		for (String editor : Arrays.asList("0", "5", "3")) {
			run("chat Steve /status", "click Steve " + editor);
			assertEquals("", run("click Steve 0"));
		}
	}

	@Test
	public void promptsRefuseOver50AndCancel() {
		profile("Steve");
		// Fifty-one x characters, one past the 50 limit.
		String longLine = "chat Steve " + new String(new char[51]).replace('\0', 'x');
		// Each row holds the slot to click, the saved key and the refusal message.
		String[][] prompts = {{"1", "name", "§4§lPlease keep your name under 50 characters."}, {"7", "status", "§4§lPlease keep your status under 50 characters."},
				{"11", "location", "§4§lPlease keep your location under 50 characters."}};
		for (String[] p : prompts) {
			run("chat Steve /status", "click Steve " + p[0]);
			// A refused line keeps the prompt open, so the next chat still answers it.
			assertEquals("[Steve] " + p[2] + "\n", run(longLine));
			// "CANCEL" in capitals is also taken as a cancel.
			assertEquals("[Steve] §c§lCancelled.\n", run("chat Steve CANCEL"));
			assertEquals("§7None", saved("Steve", p[1]));
			run("wait 1");
			assertEquals("§aEdit your profile", menu("Steve").getName());
		}
		run("join Alex", "chat Alex /status Steve", "click Alex 22");
		// Wall posts face the same length limit.
		assertEquals("[Alex] §4§lPlease keep your post under 50 characters.\n", run(longLine.replace("Steve", "Alex")));
		assertEquals("[Alex] §c§lCancelled.\n", run("chat Alex cancel"));
		run("wait 1");
		assertEquals("§aProfile: Steve", menu("Alex").getName());
		assertFalse(saved().contains(Bukkit.offlineId("Steve") + ".wall"));
		// Once cancelled, the prompt is gone, so "cancel" goes out as ordinary chat.
		assertEquals("<Alex> cancel\n", run("chat Alex cancel"));
	}
}
