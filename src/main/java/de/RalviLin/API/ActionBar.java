package de.RalviLin.API;

import net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * The action bar through the 1.8 server's chat packet at position 2.
 */
public class ActionBar {

	/**
	 * The bar fades after about two seconds, so with keep it is sent again each second for three
	 * more seconds.
	 */
	public static void sendAction(final Player p, final String text, Plugin plugin, boolean keep) {
		send(p, text);
		for (int second = 1; keep && second <= 3; second++) {
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {

				@Override
				public void run() {
					send(p, text);
				}
			}, second * 20);
		}
	}

	private static void send(Player p, String text) {
		((CraftPlayer) p).getHandle().playerConnection
				.sendPacket(new PacketPlayOutChat(ChatSerializer.a(Title.json(text)), (byte) 2));
	}

}
