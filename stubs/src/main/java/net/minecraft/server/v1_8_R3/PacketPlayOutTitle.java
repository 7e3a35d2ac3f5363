// Stand-in for the Minecraft 1.8 server internals (stubs/): a title, a subtitle, or the times in ticks.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
	private final String screen;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		screen = "(" + action.name().toLowerCase() + ") " + text.getText();
	}

	public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
		screen = "(times) " + fadeIn + " " + stay + " " + fadeOut;
	}

	@Override
	public String screen() {
		return screen;
	}

	public enum EnumTitleAction {
		TITLE, SUBTITLE
	}
}
