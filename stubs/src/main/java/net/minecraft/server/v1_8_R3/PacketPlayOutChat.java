// Stand-in for the Minecraft 1.8 server internals (stubs/): chat text; position 2 is the action bar.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
	private final IChatBaseComponent text;
	private final byte position;

	public PacketPlayOutChat(IChatBaseComponent text, byte position) {
		this.text = text;
		this.position = position;
	}

	@Override
	public String screen() {
		return (position == 2 ? "(action bar) " : "(chat) ") + text.getText();
	}
}
