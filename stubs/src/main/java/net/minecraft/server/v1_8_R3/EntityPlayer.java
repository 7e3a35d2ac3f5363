// Stand-in for the Minecraft 1.8 server internals (stubs/): a player's connection and measured ping.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	public final PlayerConnection playerConnection;
	public int ping;

	public EntityPlayer(String name, int ping) {
		playerConnection = new PlayerConnection(name);
		this.ping = ping;
	}
}
