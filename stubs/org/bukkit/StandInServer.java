// Stand-in for the Bukkit API's server: runs the plug-in and each input line; see README.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer
{

	public static void main(String[] args) throws Exception
	{
		Bukkit.pluginManager = new PluginManager();
		PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Player player = new Player(new HashSet<>(Arrays.asList(args)));
		// The console gets an empty permission set, so every permission check fails for it, unlike
		// Bukkit, where the console holds all permissions.
		CommandSender console = new CommandSender(new HashSet<>());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
		{
			String[] words = line.trim().split(" +");
			if (words[0].equals("pickup"))
			{
				ItemStack stack = new ItemStack(Material.valueOf(words[1]));
				Item item = new Item(stack);
				PlayerPickupItemEvent event = new PlayerPickupItemEvent(player, item);
				Bukkit.getPluginManager().callEvent(event);
				PlayerInventory inventory = player.getInventory();
				if (!event.isCancelled())
				{
					inventory.addItem(stack);
					item.remove();
				}
				System.out.println("helmet " + inventory.getHelmet() + ", chestplate " + inventory.getChestplate() + ", leggings " + inventory.getLeggings() + ", boots " + inventory.getBoots() + ", inventory " + inventory.getContents() + (item.isDead() ? "" : ", left on the ground"));
				continue;
			}
			String label = words[0].replaceFirst("^/", "");
			Command command = plugin.getCommand(label);
			if (command == null)
			{
				System.out.println("Unknown command: " + label);
				continue;
			}
			// The executor's result is ignored here, unlike Bukkit, which sends the command's
			// usage text on false.
			command.execute(words[0].startsWith("/") ? player : console, label, Arrays.copyOfRange(words, 1, words.length));
		}
		plugin.onDisable();
	}

}
