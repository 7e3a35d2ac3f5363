// Stand-in for the Minecraft 1.8 server internals (stubs/).
package net.minecraft.server.v1_8_R3;

public interface Packet {
	/** What the packet puts on the player's screen. */
	String screen();
}
