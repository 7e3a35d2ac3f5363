/*
 * Checks the enable and disable console lines and the update notice shown at start.
 */
package de.RalviLin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

	@Test
	void enableAndDisableMessages() {
		List<String> console = server.getConsoleSender().messages;
		assertEquals(PREFIX + "§aDas Plugin wurde aktiviert", console.get(0));
		// The enable line appears exactly once.
		assertEquals(1, Collections.frequency(console, console.get(0)));
		server.shutdown();
		assertEquals(PREFIX + "§4Das Plugin wurde deaktiviert", console.get(console.size() - 3));
	}

	@Test
	void newerPublishedVersionIsReported() {
		published.put("28438", "9.9");
		// restart reloads the plugin, so its update check sees 9.9 and reports it as the first
		// console line.
		restart();
		assertEquals("[SkyPvP] A new version is out: 9.9 (this is " + System.getProperty("skypvp.version") + ")",
				server.getConsoleSender().messages.get(0));
	}
}
