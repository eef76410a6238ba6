/*
 * Runs the Presents plugin on the stub server and drives it with command and place/break lines. It
 * then checks the player's inventory, the items dropped into the world and what was printed. A
 * local HTTP server records each request the plugin sends at enable time. Each test starts with no
 * config file, an empty request log and standard output captured in a buffer, and the plugin is
 * disabled afterwards.
 */
package pelleren.bukkit.presents;

import static org.junit.Assert.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

import com.sun.net.httpserver.HttpServer;

public class PresentsTest {
	static final File CONFIG = new File("plugins/Presents/config.yml");
	static final String[] PRESENT = { "/gift", "place 0 64 0", "break 0 64 0" };
	/**
	 * Static because the request handler is registered from the static setup method; each test
	 * resets it in enable.
	 */
	static String reports;
	/**
	 * Receives standard output, where the stub player's messages and each dropped item are
	 * printed.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server = new Server();
	Presents plugin;

	@BeforeClass
	public static void mcstats() throws IOException {
		// Port 0 asks the system for any free port, which is read back when the property is set.
		HttpServer http = HttpServer.create(new InetSocketAddress(0), 0);
		http.createContext("/", e -> {
			// One POST to /plugin/Presents leaves exactly "POST/plugin/Presents" here.
			reports += e.getRequestMethod() + e.getRequestURI();
			// A length of -1 sends the 200 with no response body.
			e.sendResponseHeaders(200, -1);
		});
		http.start();
		// Set before any plugin is enabled, so the plugin's report goes to this local server.
		System.setProperty("mcstats.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/plugin/");
	}

	@Before
	public void enable() throws Exception {
		CONFIG.delete();
		// Cleared before enabling, so the report made while enabling is the only one a test sees.
		reports = "";
		System.setOut(new PrintStream(out));
		plugin = (Presents) server.enable();
	}

	@After
	public void disable() {
		// Also runs after a test that has already disabled the plugin itself, so onDisable is then
		// called twice.
		plugin.onDisable();
	}

	void act(String... lines) throws Exception {
		for (String line : lines) server.act(line);
	}

	@Test
	public void giftGivesOnePresent() throws Exception {
		assertEquals("POST/plugin/Presents", reports);
		act("/gift");
		assertEquals("", out.toString());
		act("/present Notch");
		// Removing the first item and finding the inventory empty proves the two commands together
		// gave exactly one item.
		ItemStack present = server.player.getInventory().remove(0);
		assertTrue(server.player.getInventory().isEmpty());
		assertEquals("397 GiftSkinUser Present", present.getTypeId() + " " + present.getItemMeta().owner + " " + present.getItemMeta().displayName);
	}

	@Test
	public void onlyPresentsDropAnAllowedItem() throws Exception {
		// A string rather than a list, so the stub's getList returns null for the first present
		// opened below.
		plugin.getConfig().set("Presents.Item blacklist", "");
		act(PRESENT);
		// Only 1, 7, 200 and 256 stay off it, and only 256 may drop.
		List<Integer> blacklist = new ArrayList<>();
		for (int id = 2; id < 432; id++) if (id != 7 && id != 200 && id != 256) blacklist.add(id);
		plugin.getConfig().set("Presents.Item blacklist", blacklist);
		for (int i = 1; i < 11; i++) {
			act(PRESENT);
			// Index 0 holds the drop from the first present above, so the ten presents land at
			// indexes 1 to 10.
			assertEquals(256, server.world.get(i).getTypeId());
		}
		assertEquals(0, server.world.getBlockAt(0, 64, 0).getTypeId());
		// A present in another world opens too.
		server = new Server();
		// The new server gets the already enabled plugin without enable(), so the plugin's own
		// server field still points at the old one. Break events still reach it through the shared
		// static listener list.
		server.plugin = plugin;
		act(PRESENT);
		act("/gift");
		// The placed head now has a different owner, and the size check below shows that breaking
		// it drops nothing.
		server.player.getInventory().get(0).getItemMeta().owner = "Notch";
		act("place 0 64 0", "break 0 64 0");
		plugin.onDisable();
		act(PRESENT);
		// Only the present opened in the new world dropped an item; the renamed head and the
		// present broken after onDisable added none.
		assertEquals(1, server.world.size());
	}

	@Test
	public void firstLoadWritesDefaultConfig() {
		assertEquals(Arrays.asList(1, 2, 3, 4), plugin.loadConfig(CONFIG).getList("Presents.Example"));
		assertEquals(Arrays.asList(), plugin.loadConfig(CONFIG).getList("Presents.Item blacklist"));
	}
}
