// Stand-in for the Bukkit API (stubs/): what a block holds.
package org.bukkit.block;

public class BlockState {
}
