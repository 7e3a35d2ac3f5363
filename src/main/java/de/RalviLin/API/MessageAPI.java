/*
 * Holds the chat lines for the SkyPvP commands and events in both languages, checking
 * Main.isGerman() on every call so a language change applies to the next message. Most methods
 * send straight to the given player or sender, while pvpLogout and ping instead return strings for
 * the caller to send or extend.
 */
package de.RalviLin.API;

import de.RalviLin.Main.Main;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Chat texts in two languages: Main.isGerman() picks German, else English. Every
 * line starts with Main.prefix, and § codes set colour and format.
 */
public class MessageAPI {
	
	
	/**
	 * Takes a CommandSender rather than a Player so the console can receive it; the version is
	 * read from the plugin description that Bukkit loads from plugin.yml, so it follows the build
	 * without edits here.
	 */
	public static void Enable(CommandSender p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§aDas Plugin wurde aktiviert");
		}else{
			p.sendMessage(Main.prefix + "§aThe Plugin was enabled");
		}
		p.sendMessage(Main.prefix + "§6Version: §f" + Main.getInstance().getDescription().getVersion());
		p.sendMessage(Main.prefix + "§aBy §6ExampleDev");		
	}
	/**
	 * Mirrors Enable with a dark red (§4) status line; the version and credit lines are the same
	 * text in both languages.
	 */
	public static void Disable(CommandSender p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§4Das Plugin wurde deaktiviert");
		}else{
			p.sendMessage(Main.prefix + "§4The Plugin was disabled");
		}
		p.sendMessage(Main.prefix + "§6Version: §f" + Main.getInstance().getDescription().getVersion());
		p.sendMessage(Main.prefix + "§aBy §6ExampleDev");	
		
		
	}
	/**
	 * Takes a CommandSender because a Player-only parameter could not reach the console or other
	 * non-player senders this message is for.
	 */
	public static void mustbeAPlayer(CommandSender p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§4Du musst ein Spieler sein!");
		}else{
			p.sendMessage(Main.prefix + "§4You must be a Player!");
		}
	}
	/**
	 * Returns the text instead of sending it, so the caller picks the recipients; the name is bold
	 * dark red (§l§4) and §r clears both before the grey rest, else the bold would run on, e.g.
	 * "Steve" gives prefix + "§7The player §l§4Steve §r§7has logged out during the fight!".
	 */
	public static String pvpLogout(String player){
		if(Main.isGerman()){
			return Main.prefix + "§7Der Spieler §l§4" + player + " §r§7hat sich während des Kampfes ausgeloggt!";
		}else{
			return Main.prefix + "§7The player §l§4" + player + " §r§7has logged out during the fight!";
		}
	}
	public static void NoPermission(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Du hast dafür §l§4keine §r§7Berechtigung");
		}else{
			p.sendMessage(Main.prefix + "§7You are §l§4not §r§7authorized!");
		}
	}
	/**
	 * The credit line is sent after the branch, so both languages get it.
	 */
	public static void MainCommand(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Mach §c/skypvp §7commands um alle Commands zu sehen");
			p.sendMessage(Main.prefix + "§7Mach §c/skypvp §7permissions um alle Permissions zu sehen");
		}else{
			p.sendMessage(Main.prefix + "§7Use §c/skypvp §7commands to see all commands");
			p.sendMessage(Main.prefix + "§7Use §c/skypvp §7permissions to see all permissions");
		}
		p.sendMessage(Main.prefix + "§bBy ExampleDev");
	}
	public static void BuildEnable(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Baumodus §aaktiviert§7!");
		}else{
			p.sendMessage(Main.prefix + "§7Buildmode §aenabled§7!");
		}
	}
	public static void BuildDisable(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Baumodus §l§4deaktiviert§r§7!");
		}else{
			p.sendMessage(Main.prefix + "§7Buildmode §l§4disabled§r§7!");
		}
	}
	public static void setSpawn(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Der Spawn für §6SkyPvP §7wurde §aerfolgreich §7gesetzt!");
		}else{
			p.sendMessage(Main.prefix + "§7You placed the Spawn point §asuccesfully§7!");
		}
	}
	/**
	 * Both branches show the same German argument words (fallschaden, enderperlenschaden, an/aus,
	 * schild) and only the trailing notes differ, so English readers are still shown the German
	 * words to type.
	 */
	public static void commands(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§a- §c/skypvp setspawn §7//Setzt den Spawn");
			p.sendMessage(Main.prefix + "§a- §c/skypvp fallschaden an§7/§caus ");
			p.sendMessage(Main.prefix + "§a- §c/skypvp enderperlenschaden an§7/§caus");
			p.sendMessage(Main.prefix + "§a- §c/skypvp schild §7//Infos zum Schild");
		}else{
			p.sendMessage(Main.prefix + "§a- §c/skypvp setspawn §7//Place the spawnpoint");
			p.sendMessage(Main.prefix + "§a- §c/skypvp fallschaden an§7/§caus §7//Falldamage");
			p.sendMessage(Main.prefix + "§a- §c/skypvp enderperlenschaden an§7/§caus §7//EnderPearldamage");
			p.sendMessage(Main.prefix + "§a- §c/skypvp schild §7//Information about the sign");
		}
	}
	public static void commandOnlyBuild(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§a- §c/skypvp build §7//aktiviert den Baumodus!");
		}else{
			p.sendMessage(Main.prefix + "§a- §c/skypvp build §7//enable the buildmode!");
		}
	}
	/**
	 * Lists permission nodes as text only; nothing here checks them, so a renamed node has to be
	 * changed in both branches by hand.
	 */
	public static void permissions(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§a- §cSkyPvP.* §7//Alle Permissions");
			p.sendMessage(Main.prefix + "§a- §cSkyPvP.build §7//Nur bauen");
			p.sendMessage(Main.prefix + "§a- §cSkyPvP.Premium §7//Premium Kit");
			p.sendMessage(Main.prefix + "§a- §cSkyPvP.YouTuber §7//YouTuber Kit");
		}else{
			p.sendMessage(Main.prefix + "§a- §cSkyPvP.* §7//All Permissions");
			p.sendMessage(Main.prefix + "§a- §cSkyPvP.build §7//Only build");
			p.sendMessage(Main.prefix + "§a- §cSkyPvP.Premium §7//Premium Kit");
			p.sendMessage(Main.prefix + "§a- §cSkyPvP.YouTuber §7//YouTuber Kit");
		}
	}
	public static void sign(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Schreibe in die §a1§7.Zeile:");
			p.sendMessage(Main.prefix + "§c[skypvp]");
			p.sendMessage(Main.prefix + "§7Schreibe in die §a2§7.Zeile:");
			p.sendMessage(Main.prefix + "§7Item ID §cz.B. 276 §7(Dia-Schwert)");
			p.sendMessage(Main.prefix + "§7Schreibe in die §a3§7.Zeile:");
			p.sendMessage(Main.prefix + "§7Item Anzahl §cz.B. 64");
			p.sendMessage(Main.prefix + "§7Die §aVierte §7Zeile ist egal dort kannst du den");
			// §f&a prints the characters &a in white so players see the code to type, and the §a
			// after it shows the resulting green.
			p.sendMessage(Main.prefix + "§cItem Namen §7eintragen §cz.B. §f&a§aDiamant-Schwert");
			p.sendMessage(Main.prefix + "§7Verwende Farb-Codes wie §2&2 §7für farbiges Schreiben!");
		}else{
			p.sendMessage(Main.prefix + "§7Write in the §a1§7.line:");
			p.sendMessage(Main.prefix + "§c[skypvp]");
			p.sendMessage(Main.prefix + "§7Write in the §a2§7.line:");
			p.sendMessage(Main.prefix + "§7Item ID §cz.B. 276 §7(Diamond-Sword)");
			p.sendMessage(Main.prefix + "§7Write in the §a3§7.line:");
			p.sendMessage(Main.prefix + "§7Item amount §cz.B. 64");
			p.sendMessage(Main.prefix + "§7The §afourth §7line does not matter there you can");
			p.sendMessage(Main.prefix + "§7wtite the §cItem name §ce.g. §f&a§aDiamond-Sword");
			p.sendMessage(Main.prefix + "§7Use Colour-Codes like §2&2 §7to write in Colour!");
		}
	}
	/**
	 * This and the next three methods only report a toggle; the setting itself is not changed
	 * here.
	 */
	public static void FallDamageEnable(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Fallschaden §aaktiviert§7!");
		}else{
			p.sendMessage(Main.prefix + "§7Falldamage §aenabled§7!");
		}
	}
	
	public static void FallDamageDisable(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Fallschaden §l§4deaktiviert§r§7!");
		}else{
			p.sendMessage(Main.prefix + "§7Falldamage §l§4disabled§r§7!");
		}
	}

	public static void EnderpearlEnable(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Enderperlenschaden §aaktiviert§7!");
		}else{
			p.sendMessage(Main.prefix + "§7Enderpearldamage §aenabled§7!");
		}
	}
	
	public static void EnderpearlDisable(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Enderperlenschaden §l§4deaktiviert§r§7!");
		}else{
			p.sendMessage(Main.prefix + "§7Enderpearldamage §l§4disabled§r§7!");
		}
	}
	public static void vielSpaß(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Viel Spaß bei §6SkyPvP");
		}else{
			p.sendMessage(Main.prefix + "§7Have fun with §6SkyPvP");
		}
	}
	/**
	 * The five-second wait and the no-movement rule exist here only as fixed text, so changing the
	 * delay means editing both strings.
	 */
	public static void teleport(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Du wirst in §c5 §7Sekunden Teleportiert  §4Beweg dich nicht!");
		}else{
			p.sendMessage(Main.prefix + "§7You will be teleportet in §c5 §7seconds  §4Dont move!");
		}
	}
	public static void teleportMove(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§4Du hast dich bewegt! Teleportation abgebrochen");
		}else{
			p.sendMessage(Main.prefix + "§4You moved! Teleportation aborted");
		}
	}
	/**
	 * p is told they killed the player named k, so p is the killer here, while killed below takes
	 * the victim as p and the killer's name as k.
	 */
	public static void kill(Player p, String k){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§4Du hast §c" + k  +" §4getötet§7!");
		}else{
			p.sendMessage(Main.prefix + "§4You killed §c" + k  +"§7!");
		}
	}
	public static void killed(Player p, String k){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§4Du wurdest von §c" + k +" §4getötet!");
		}else{
			p.sendMessage(Main.prefix + "§4You were §4killed §7by §c" + k  +"§7!");
		}
	}
	
	/**
	 * Also sent by WarpAPI.teleport whenever the requested warp key is missing, whatever warp was
	 * asked for.
	 */
	public static void spawnNotSet(Player p){
		if(Main.isGerman()){
			p.sendMessage(Main.prefix + "§7Bitte Setze den Spawn mit §c/SkyPvP setspawn§7!");
		}else{
			p.sendMessage(Main.prefix + "§7Please place the spawn with §c/SkyPvP setspawn§7!");
		}
	}
	/**
	 * Unlike the other messages it has no Main.prefix and ends in §c, so the caller appends the
	 * ping value and it shows in red.
	 */
	public static String ping(){
		if(Main.isGerman()){
			return "§7Du hast einen Ping von §c";
		}else{
			return "§7Your ping is §c";
		}
	}

}
