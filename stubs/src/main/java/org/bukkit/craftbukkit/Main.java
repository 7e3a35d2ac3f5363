// Stand-in for the server's start (stubs/): loads the jars in ./plugins, then reads lines from
// standard input: `join NAME [PING]`, `quit NAME`, `op NAME`, `NAME /command args` (that player
// types it) and `/command args` (the console types it). At the end of input it disables the plug-ins.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;

public class Main {
	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		server.loadPlugins(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +", 2);
			try {
				if (words[0].startsWith("/")) {
					server.dispatch(server.getConsoleSender(), line);
				} else if (words[0].equals("join")) {
					String[] join = words[1].split(" +");
					server.join(join[0], join.length > 1 ? Integer.parseInt(join[1]) : 0);
				} else if (words[0].equals("quit")) {
					server.quit(server.getPlayer(words[1]));
				} else if (words[0].equals("op")) {
					server.getPlayer(words[1]).setOp(true);
				} else if (words.length > 1) {
					server.dispatch(server.getPlayer(words[0]), words[1]);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.shutdown();
	}
}
