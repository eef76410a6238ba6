/*
 * Sends one empty POST to a base URL followed by the plugin's name, and throws IOException unless
 * the reply code is 200.
 */
package pelleren.bukkit.presents;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final JavaPlugin plugin;

	public Metrics(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public void start() throws IOException {
		// The base must end in a slash, because the plugin name is appended to it directly.
		String url = System.getProperty("mcstats.url", "http://report.mcstats.org/plugin/");
		HttpURLConnection http = (HttpURLConnection) new URL(url + plugin.getName()).openConnection();
		http.setDoOutput(true);
		http.getOutputStream().close();
		if (http.getResponseCode() != 200) {
			throw new IOException("McStats answered " + http.getResponseCode());
		}
	}
}
