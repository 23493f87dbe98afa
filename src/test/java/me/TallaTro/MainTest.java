/*
 * Drives the plug-in end to end through StandInServer: each test starts a fresh server on an empty
 * temporary plugins folder, feeds it console lines, and checks both what System.out receives and
 * the state left on players, items, the boss bar and the configuration. All output goes into one
 * byte buffer, including every message sent to a player or the console. run clears that buffer
 * before its lines, so its result holds only their output. Expected messages come from msg, which
 * reads config keys, so the assertions follow the configured wording rather than fixed text.
 */
package me.TallaTro;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BossBar;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Runs the plug-in as the stand-in server loads it: plugin.yml, Main, onEnable, console lines. */
class MainTest {
	/**
	 * JUnit gives each test a new empty folder, so a config.yml saved in one test never reaches
	 * the next.
	 */
	@TempDir File plugins;
	StandInServer server;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Kept so restore can put the real stream back after each test.
	 */
	final PrintStream stdout = System.out;

	@BeforeEach
	void start() throws Exception {
		// Autoflush and UTF-8 keep the section sign in colour codes intact.
		// CommandSender.sendMessage prints with System.out.println, so each reply lands in out.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Bukkit.setServer runs inside start, so the plug-in is only constructed there.
		// JavaPlugin's field initialisers read Bukkit.getServer, so this call must not be
		// reordered.
		server = new StandInServer(plugins);
		server.start();
		// Every test can rely on Alice as an op, who passes each hasPermission check, holding a
		// non-air item, so item commands have metadata to change.
		run("op Alice", "hold Alice DIAMOND_SWORD");
	}

	@AfterEach
	void restore() { System.setOut(stdout); }

	/** What the console prints for these lines. */
	String run(String... lines) throws Exception {
		// Drops the start-up lines and earlier output, so callers see only what these lines print.
		out.reset();
		for (String line : lines) server.handle(line);
		return out.toString("UTF-8");
	}

	String msg(String key) { return ((Main) server.plugin).color(server.plugin.getConfig().getString(key)); }

	/**
	 * The stub's getItemMeta returns a copy, so this shows only what the plug-in set back on the
	 * item. For AIR it is null.
	 */
	ItemMeta hand(String player) { return server.players.get(player).getItemInHand().getItemMeta(); }

	BossBar bar() { return ((Main) server.plugin).bossBar; }

	@Test
	void startWritesDefaultsAndBossbarSurvivesRestart() throws Exception {
		File config = new File(plugins, "Minetopia/config.yml");
		// Compares the parsed maps rather than the text, so key order and YAML formatting do not
		// matter.
		assertEquals(StandInServer.yaml(getClass().getResourceAsStream("/config.yml")), StandInServer.yaml(new FileInputStream(config)));
		run("Alice /bossbar Welkom", "Alice /bossbar kleur RED");
		// Stopping and starting a new server on the same folder forces the title and colour to
		// come back from config.yml on disk.
		server.stop();
		server = new StandInServer(plugins);
		server.start();
		// The expected title carries a trailing space after the single argument.
		assertEquals("Welkom ", bar().getTitle());
		assertEquals(BarColor.RED, bar().getColor());
	}

	@Test
	void kvkGivesBookOnlyForSevenArguments() throws Exception {
		// Two arguments instead of seven must give the usage reply and put nothing in the
		// inventory.
		assertTrue(run("Alice /kvk 1 Den_Haag").contains("Foutief gebruik"));
		assertTrue(server.players.get("Alice").getInventory().contents.isEmpty());
		run("Alice /kvk 123 Den_Haag 5 Alice Mijn_Bedrijf 42 Bakker");
		BookMeta book = (BookMeta) server.players.get("Alice").getInventory().contents.get(0).getItemMeta();
		assertEquals("123", book.getTitle());
		assertEquals("Kamer van Koophandel", book.getAuthor());
		// Underscores in the arguments are expected to come out as spaces on the page.
		assertTrue(book.getPages().get(0).contains("Den Haag") && book.getPages().get(0).contains("Mijn Bedrijf"));
	}

	@Test
	void bossbarSetsTitleTogglesAndColours() throws Exception {
		// handle splits on single spaces, so "Hallo" and "&cwereld" arrive as two arguments.
		run("op Bob", "Bob /bossbar Hallo &cwereld");
		assertEquals("Hallo §cwereld ", bar().getTitle());
		// The config keeps the ampersand form, while the bar title shows the translated code.
		assertEquals("Hallo &cwereld ", server.plugin.getConfig().getString("BossBarCurrentMessage"));
		// Alice exists too, but was never joined, so only Bob is expected on the bar.
		assertEquals(Arrays.asList(server.players.get("Bob")), bar().getPlayers());
		assertTrue(run("Bob /bossbar toggle").contains(msg("BossbarUit")));
		assertFalse(bar().isVisible());
		assertTrue(run("Bob /bossbar toggle").contains(msg("BossbarAan")));
		assertTrue(bar().isVisible());
		// Lower-case input is accepted, and the config stores the constant name in upper case.
		run("Bob /bossbar kleur green");
		assertEquals(BarColor.GREEN, bar().getColor());
		assertEquals("GREEN", server.plugin.getConfig().getString("BossBarCurrentColor"));
		// An unknown colour name and a missing one both give the choose-colour reply and leave
		// GREEN in place.
		assertTrue(run("Bob /bossbar kleur ORANJE").contains(msg("BossbarChooseColor")));
		assertTrue(run("Bob /bossbar kleur").contains(msg("BossbarChooseColor")));
		assertEquals(BarColor.GREEN, bar().getColor());
	}

	@Test
	void renameNamesItemInHand() throws Exception {
		String said = run("Alice /rename &aMijn_Zwaard");
		assertEquals("§aMijn Zwaard", hand("Alice").getDisplayName());
		assertTrue(said.contains(msg("RenamedTo").replace("%ITEMNAAM%", "§aMijn Zwaard")));
	}

	@Test
	void glowTogglesHiddenEnchantment() throws Exception {
		assertTrue(run("Alice /glow").contains(msg("GlowEffectAdded")));
		// Glow is a Silk Touch enchantment hidden by HIDE_ENCHANTS, and a second /glow must remove
		// both.
		assertTrue(hand("Alice").hasItemFlag(ItemFlag.HIDE_ENCHANTS) && hand("Alice").getEnchants().containsKey(Enchantment.SILK_TOUCH));
		assertTrue(run("Alice /glow").contains(msg("GlowEffectRemoved")));
		assertFalse(hand("Alice").hasItemFlag(ItemFlag.HIDE_ENCHANTS) || hand("Alice").getEnchants().containsKey(Enchantment.SILK_TOUCH));
	}

	@Test
	void unbreakableTogglesForHolderOfItsNode() throws Exception {
		// Bob is not an op, so this checks that the single node is enough.
		run("perm Bob minetopia.unbreakable", "hold Bob STONE");
		assertTrue(run("Bob /unbreakable").contains(msg("UnbreakableTagAdded")));
		assertTrue(hand("Bob").spigot().isUnbreakable());
		assertTrue(run("Bob /unbreakable").contains(msg("UnbreakableTagRemoved")));
		assertFalse(hand("Bob").spigot().isUnbreakable());
	}

	@Test
	void loreSetsOneLinePerArgument() throws Exception {
		assertTrue(run("Alice /lore &7Eerste_regel tweede").contains(msg("LoreSet")));
		assertEquals(Arrays.asList("§7Eerste regel", "tweede"), hand("Alice").getLore());
	}

	@Test
	void joinAddsPlayerToBossbar() throws Exception {
		run("join Carol");
		assertEquals(Arrays.asList(server.players.get("Carol")), bar().getPlayers());
	}

	@Test
	void tabIsCancelledUnlessOpOrBypass() throws Exception {
		// Bob has neither op nor the bypass node. Alice passes as an op, and Dave passes through
		// minetopia.tabbypass alone.
		assertTrue(run("tab Bob /kv").contains("cancelled"));
		assertTrue(run("tab Alice /kv").contains("completed"));
		assertTrue(run("perm Dave minetopia.tabbypass", "tab Dave /kv").contains("completed"));
	}

	@Test
	void commandsRefuseConsoleNoNodeEmptyHandAndNoArguments() throws Exception {
		for (String command : new String[] {"kvk", "bossbar", "rename", "glow", "unbreakable", "lore"}) {
			// The console is refused first, then Bob, who has no nodes at all; "x" gives each
			// command an argument.
			assertTrue(run("console /" + command).contains(msg("IngameOnly")), command);
			assertTrue(run("Bob /" + command + " x").contains(msg("NoPerms")), command);
		}
		// AIR has null metadata in the stub, so every item command must refuse it.
		run("hold Alice AIR");
		for (String command : new String[] {"rename", "glow", "unbreakable", "lore"}) {
			assertTrue(run("Alice /" + command + " x").contains(msg("OngeldigItemInHand")), command);
		}
		run("hold Alice STONE");
		assertTrue(run("Alice /rename").contains(msg("RenameArgs0")));
		assertTrue(run("Alice /lore").contains(msg("LoreArgs0")));
		assertTrue(run("Alice /bossbar").contains(msg("Bossbarargs0")));
		// None of the refused commands may have changed the held STONE.
		assertNull(hand("Alice").getDisplayName());
		assertNull(hand("Alice").getLore());
	}
}
