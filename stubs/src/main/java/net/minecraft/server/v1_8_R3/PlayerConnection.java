// Stand-in for the Minecraft 1.8 server internals (stubs/): prints what each packet puts on the player's screen
// as [Name] (where) text, and keeps it.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
	public final List<String> shown = new ArrayList<>();
	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Packet packet) {
		shown.add(packet.screen());
		System.out.println("[" + name + "] " + packet.screen());
	}
}
