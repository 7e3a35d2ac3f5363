// Stand-in for the Bukkit API (stubs/): a command's base type.
package org.bukkit.command;

public abstract class Command {
}
