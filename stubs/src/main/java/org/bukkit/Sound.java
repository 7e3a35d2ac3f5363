// Stand-in for the Bukkit API (stubs/).
package org.bukkit;

public enum Sound {
	ENDERMAN_TELEPORT, LEVEL_UP
}
