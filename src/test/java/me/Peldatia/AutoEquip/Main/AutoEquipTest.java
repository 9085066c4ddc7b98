/*
 * Tests the plug-in end to end by running StandInServer.main on given standard input lines, then
 * checking what it prints and the config.yml it writes under plugins/AutoEquip. Each test starts
 * without a config file, so every first start writes the defaults anew. The strings passed to run
 * become the player's permissions, so a run without them leaves the player with none. Slash lines
 * go to the player, bare command lines to the console and "pickup" lines to the pickup event.
 */
package me.Peldatia.AutoEquip.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.junit.Before;
import org.junit.Test;

public class AutoEquipTest
{

	private static final Path CONFIG = Path.of("plugins/AutoEquip/config.yml");
	/**
	 * Permissions for tests where the player must be allowed every command.
	 */
	private static final String[] ALL = {"ae.help", "ae.settings.info", "ae.settings.helmet", "ae.settings.chestplate", "ae.settings.leggings", "ae.settings.boots"};

	@Before
	public void removeConfig() throws Exception
	{
		// Removing only the file, not its folder, makes each test begin from the plug-in's
		// defaults.
		Files.deleteIfExists(CONFIG);
	}

	/** Runs the stand-in server's start on these input lines; returns what it printed. */
	private String run(String input, String... permissions) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard input is not restored, since every run replaces it. Output is read back as
		// UTF-8 so the § colour marks compare as written.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try
		{
			StandInServer.main(permissions);
		}
		finally
		{
			// Restoring System.out in finally keeps later output visible even when main throws.
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	private int count(String text, String part)
	{
		// A limit of -1 keeps trailing empty pieces, so pieces minus one is the match count:
		// "a:b:" split on ":" gives 3 pieces, so 2 matches. The part is read as a regular
		// expression.
		return text.split(part, -1).length - 1;
	}

	@Test
	public void enableWritesConfig() throws Exception
	{
		assertTrue(run("").startsWith("[AutoEquip] Plugin version 1.0 activated!"));
		assertEquals("# Here you can edit which parts should be auto equipped, to disable change it to 'false'\n"
				+ "AutoEquip:\n  Helmet: true\n  Chestplate: true\n  Leggings: true\n  Boots: true\n", Files.readString(CONFIG));
		// A config holding only Leggings false must keep that value on the next start, with the
		// three missing parts added as true.
		Files.writeString(CONFIG, "AutoEquip:\n  Leggings: false\n");
		run("");
		assertEquals(3, count(Files.readString(CONFIG), ": true"));
	}

	@Test
	public void disableAnnounces() throws Exception
	{
		assertTrue(run("").endsWith("[AutoEquip] Plugin version 1.0 deactivated!\n"));
	}

	@Test
	public void helpUnderBothLabels() throws Exception
	{
		assertEquals(2, count(run("/ae help\n/autoequip help\n", "ae.help"), "Available commands are:"));
	}

	@Test
	public void settingsShowsCurrentValues() throws Exception
	{
		String printed = run("/ae helmet false\n/ae settings\n", ALL);
		assertTrue(printed.contains("helmet: §afalse"));
		assertTrue(printed.contains("boots: §atrue"));
	}

	@Test
	public void eachPartIsSwitchedAndSaved() throws Exception
	{
		String input = "/ae helmet false\n/ae chestplate false\n/ae leggings false\n/ae boots false\n";
		// The input is fed twice: the first pass sets all four parts to false, and the second
		// finds each already false.
		String printed = run(input + input, ALL);
		assertEquals(4, count(printed, "§eto §afalse"));
		assertEquals(4, count(printed, "already active"));
		assertEquals(4, count(Files.readString(CONFIG), ": false"));
		assertEquals(4, count(run(input.replace("false", "true"), ALL), "§eto §atrue"));
		assertEquals(4, count(Files.readString(CONFIG), ": true"));
	}

	@Test
	public void wrongUseAndMissingPermissionsAreAnswered() throws Exception
	{
		assertEquals(6, count(run("/ae\n/ae a b c\n/ae fly\n/ae fly true\n/ae boots maybe\n/ae helmet maybe\n", ALL), "Unknown command!"));
		assertEquals(2, count(run("/ae settings\n/ae leggings false\n", "ae.help"), "You don't have permissions!"));
		// With no permissions at all, even help is refused.
		assertEquals(1, count(run("/ae help\n"), "You don't have permissions!"));
		// None of the refused or malformed commands changed the file.
		assertEquals(4, count(Files.readString(CONFIG), ": true"));
	}

	@Test
	public void pickedUpArmourIsWorn() throws Exception
	{
		String printed = run("pickup DIAMOND_HELMET\npickup IRON_CHESTPLATE\npickup GOLDEN_LEGGINGS\npickup LEATHER_BOOTS\npickup STONE\n");
		assertTrue(printed.contains("helmet DIAMOND_HELMET, chestplate IRON_CHESTPLATE, leggings GOLDEN_LEGGINGS, boots LEATHER_BOOTS, inventory [STONE]\n"));
		assertEquals(0, count(printed, "left on the ground"));
	}

	@Test
	public void armourGoesToInventoryWhenSwitchedOffOrSlotTaken() throws Exception
	{
		// TURTLE_HELMET fills the empty slot, so IRON_HELMET finds it taken. Boots are switched
		// off, so both of these land in the inventory.
		String printed = run("pickup TURTLE_HELMET\npickup IRON_HELMET\n/ae boots false\npickup LEATHER_BOOTS\n", ALL);
		assertTrue(printed.contains("helmet TURTLE_HELMET, chestplate null, leggings null, boots null, inventory [IRON_HELMET, LEATHER_BOOTS]\n"));
	}

	@Test
	public void consoleIsToldToBeAPlayer() throws Exception
	{
		// Lines without a leading slash are sent by the console.
		assertEquals(2, count(run("ae help\nautoequip settings\n"), "You have to be a player"));
	}

}
