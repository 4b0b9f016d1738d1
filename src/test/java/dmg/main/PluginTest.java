/*
 * Drives the plug-in through StandInServer with scripted console lines, then checks what the
 * server printed and what config.yml holds afterwards. Both run overloads feed lines through a
 * BufferedReader whose readLine hands out the first batch, runs one edit, then hands out the
 * second batch. The edit, usually a change to the file via replaceInConfig, therefore lands while
 * the plug-in is enabled. When the lines run out, readLine gives null, which ends the server loop
 * and calls onDisable. Output is captured by swapping System.out for the length of the run.
 */
package dmg.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/** Each test runs the plug-in in the stand-in server on a new folder, with console lines as its input. */
public class PluginTest {
	/**
	 * A fresh, empty folder for each test serves as the server folder, so no config.yml carries
	 * over from one test to the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File config() {
		return new File(folder.getRoot(), "plugins/dmg/config.yml");
	}

	private String run(String... lines) throws Exception {
		return run(lines, () -> {
		});
	}

	/** Runs the console lines before, then edit, then the lines after; returns what the server printed. */
	private String run(String[] before, Runnable edit, String... after) throws Exception {
		// A mutable queue: readLine polls from it, and the after lines are appended once it is
		// empty.
		Deque<String> lines = new ArrayDeque<>(Arrays.asList(before));
		// Only readLine is overridden, so the empty StringReader is never read; StandInServer only
		// ever calls readLine.
		BufferedReader in = new BufferedReader(new StringReader("")) {
			boolean edited;

			public String readLine() {
				// The edited flag makes edit run once, after the before lines are used up; the
				// next time the queue is empty, poll returns null and the server stops.
				if (lines.isEmpty() && !edited) {
					edited = true;
					edit.run();
					lines.addAll(Arrays.asList(after));
				}
				return lines.poll();
			}
		};
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush with UTF-8, so the § colour codes survive the round trip through
		// toString("UTF-8").
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			new StandInServer().run(folder.getRoot(), in);
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	private String readConfig() throws IOException {
		return new String(Files.readAllBytes(config().toPath()), UTF_8);
	}

	private Runnable replaceInConfig(String from, String to) {
		return () -> {
			try {
				Path path = config().toPath();
				Files.write(path, readConfig().replace(from, to).getBytes(UTF_8));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		};
	}

	/**
	 * Counts non-overlapping occurrences; limit -1 keeps trailing empty pieces, so "a HEART at "
	 * split on "HEART at " gives 2 pieces and a count of 1.
	 */
	private static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	// The /dmg command

	@Test
	public void startLogsHowToUseAndSavesTheConfigOnEnableAndOnDisable() throws Exception {
		// The edit deletes the file onEnable wrote, so the exists check only passes if onDisable
		// saves it again.
		String printed = run(new String[0], () -> assertTrue(config().delete()));
		assertTrue(printed.startsWith("[dmg] ===========================\n[dmg] How To Use\n[dmg] Type /dmg generate\n"));
		assertTrue(config().exists());
	}

	@Test
	public void dmgListsTheCommandsOnlyToHoldersOfThePermission() throws Exception {
		String printed = run("dmg", "join alex", "as alex dmg");
		assertTrue(printed.contains("[CONSOLE] §eCommands:\n[CONSOLE] §7/dmg reload\n[CONSOLE] §7/dmg generate\n"));
		assertTrue(printed.endsWith("§7/dmg generate\n[alex] /dmg [reload|generate|set <swordType> <damage>]\n"));
	}

	@Test
	public void generateWritesTheHeaderAndEveryDefault() throws Exception {
		assertTrue(run("dmg generate").endsWith("[CONSOLE] §cConfig generated.\n"));
		assertEquals("# Information: \n#  Created By SampleMaker \n#  These are all the default damage settings as of 1.8.\n"
				+ "Damage:\n  diamondsword: 7.0\n  goldsword: 4.0\n  ironsword: 6.0\n  stonesword: 5.0\n  woodsword: 4.0\n"
				+ "  diamondaxe: 6.0\n  goldaxe: 3.0\n  ironaxe: 5.0\n  stoneaxe: 4.0\n  woodaxe: 3.0\n"
				+ "  diamondshovel: 4.0\n  goldshovel: 1.0\n  ironshovel: 3.0\n  stoneshovel: 2.0\n  woodshovel: 1.0\n"
				+ "Title:\n  sec: 3\n  enable: true\nParticles:\n  enable: true\n", readConfig());
	}

	@Test
	public void reloadTakesInAValueEditedByHand() throws Exception {
		// Generate writes diamondsword: 7.0, and the edit rewrites it to 9 on disk. The first set
		// still reports the in-memory 7.0; only the set after reload reports 9.0.
		String printed = run(new String[] { "dmg generate" }, replaceInConfig("diamondsword: 7.0", "diamondsword: 9"),
				"dmg set diamondsword", "dmg reload", "dmg set diamondsword");
		assertTrue(printed.endsWith("is: 7.0\n[CONSOLE] §eConfig has been reloaded.\n"
				+ "[CONSOLE] §eThe current damage for a diamond sword is: 9.0\n"));
		// After onDisable has saved again, the file still reads 9, not 9.0.
		assertTrue(readConfig().contains("diamondsword: 9\n"));
	}

	@Test
	public void setAloneIsNotImplementedAndSetDiamondswordShowsTheValue() throws Exception {
		assertTrue(run("dmg generate", "dmg set", "dmg set diamondsword").endsWith("[CONSOLE] §cThis feature is yet to be implemented.\n"
				+ "[CONSOLE] §eThe current damage for a diamond sword is: 7.0\n"));
	}

	@Test
	public void anUnknownArgumentToTheAliasListsTheCommandsWithSet() throws Exception {
		assertTrue(run("damage xyz").endsWith("[CONSOLE] §eCommands:\n[CONSOLE] §7/dmg reload\n"
				+ "[CONSOLE] §7/dmg set <swordType> <damage>\n[CONSOLE] §7/dmg generate\n"));
	}

	// Events

	@Test
	public void onlyAPlayerWithAToolDealsTheConfiguredDamage() throws Exception {
		String printed = run("dmg generate", "join alex", "join bob", "spawn zombie z", "hold alex diamond_sword 3",
				"hit alex bob 1", "hit bob alex 3", "hit z alex 4");
		assertTrue(printed.contains("bob takes 10.75 damage\n"));
		assertTrue(printed.contains("alex takes 3.0 damage\n"));
		assertTrue(printed.endsWith("alex takes 4.0 damage\n"));
	}

	@Test
	public void armorStandsAreSparedOnlyHitsWithNoPlayer() throws Exception {
		// The zombie's hit on the stand is cancelled; alex's wood_spade hit goes through at the
		// configured woodshovel 1.0 instead of 2.
		assertTrue(run("dmg generate", "join alex", "spawn zombie z", "spawn armorstand s", "hit z s 2", "hold alex wood_spade",
				"hit alex s 2").endsWith("s: damage cancelled\ns takes 1.0 damage\n"));
	}

	@Test
	public void damageShowsARedSubtitleAndThundercloudsUnlessCancelled() throws Exception {
		String printed = run("dmg generate", "join alex", "hurt alex 2.5 cancelled", "hurt alex 2.5");
		// The cancelled hurt prints only its cancel line, so the title right after it comes from
		// the second hurt.
		assertTrue(printed.contains("alex: damage cancelled\n"
				+ "[alex] title \"\" subtitle \"§c§l-2.5\" (fade in 20, stay 60, fade out 20 ticks)\n"));
		// All ten thunderclouds come from the one hurt that was not cancelled.
		assertEquals(10, count(printed, "VILLAGER_THUNDERCLOUD at "));
	}

	@Test
	public void healShowsAGreenSubtitleAndHeartsAndTheTitleCanBeTurnedOff() throws Exception {
		// The edit sets Title.enable to false, and the reload takes it in. Only the first heal
		// sends a title, while particles stay on for both heals, giving 20 hearts in all.
		String printed = run(new String[] { "dmg generate", "join alex", "heal alex 1.5" },
				replaceInConfig("sec: 3\n  enable: true", "sec: 3\n  enable: false"), "dmg reload", "heal alex 2");
		assertTrue(printed.contains("[alex] title \"\" subtitle \"§a§l+1.5\" (fade in 20, stay 60, fade out 20 ticks)\n"));
		assertEquals(1, count(printed, " title "));
		assertEquals(20, count(printed, "HEART at "));
		assertTrue(printed.endsWith("alex regains 2.0 health\n"));
	}
}
