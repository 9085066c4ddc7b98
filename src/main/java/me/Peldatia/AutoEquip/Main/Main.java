/*
 * Serves as the plugin entry point: on enable it writes the default slot flags into the config
 * file, then registers the pickup listener and the command executors. It also holds the shared
 * chat prefix and the help, settings and unknown-command replies that the command handler calls.
 */
package me.Peldatia.AutoEquip.Main;

import commands.AutoEquipCommand;

import listeners.PickupItemListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{

	/**
	 * Taken from getConfig() at construction, and addDefaults works on this object.
	 */
	public FileConfiguration cfg = this.getConfig();
	public String prefix = "§a * §7[§3AutoEquip§7] ";

	@Override
	public void onDisable()
	{
		System.out.println("[AutoEquip] Plugin version " + this.getDescription().getVersion() + " deactivated!");
	}

	@Override
	public void onEnable()
	{
		System.out.println("[AutoEquip] Plugin version " + this.getDescription().getVersion() + " activated!");
		// Defaults go in before the listener and commands are registered, so each slot key is
		// present before anything reads it.
		addDefaults();
		registerEvents();
		registerCommands();
	}

	public void addDefaults()
	{

		cfg.options().header("Here you can edit which parts should be auto equipped, to disable change it to 'false'");
		
		cfg.addDefault("AutoEquip.Helmet", true);
		cfg.addDefault("AutoEquip.Chestplate", true);
		cfg.addDefault("AutoEquip.Leggings", true);
		cfg.addDefault("AutoEquip.Boots", true);

		// copyDefaults makes saveConfig write any missing default key while keeping stored values.
		// For example, a file holding only Helmet: false keeps that value and gains the other
		// three as true.
		cfg.options().copyDefaults(true);
		saveConfig();

	}

	public void registerEvents()
	{

		Bukkit.getPluginManager().registerEvents(new PickupItemListener(this), this);

	}

	public void registerCommands()
	{

		// getCommand returns null for a name not declared in plugin.yml, so both names must be
		// listed there.
		getCommand("autoequip").setExecutor(new AutoEquipCommand(this));
		getCommand("ae").setExecutor(new AutoEquipCommand(this));

	}
	
	public void sendHelp(Player p)
	{
		
		p.sendMessage("");
		p.sendMessage("§a * §7[§3AutoEquip§7] §eAvailable commands are:");
		p.sendMessage("§a * §7[§3AutoEquip§7] §7/ae help §f|| §cget this menu");
		p.sendMessage("§a * §7[§3AutoEquip§7] §7/ae settings §f|| §csee the active settings");
		p.sendMessage("§a * §7[§3AutoEquip§7] §7/ae helmet [true | false] §f|| §cchange its auto equip setting");
		p.sendMessage("§a * §7[§3AutoEquip§7] §7/ae chestplate [true | false] §f|| §cchange its auto equip setting");
		p.sendMessage("§a * §7[§3AutoEquip§7] §7/ae leggings [true | false] §f|| §cchange its auto equip setting");
		p.sendMessage("§a * §7[§3AutoEquip§7] §7/ae boots [true | false] §f|| §cchange its auto equip setting");
		p.sendMessage("");
		
	}
	
	public void sendSettings(Player p)
	{
		
		p.sendMessage("");
		p.sendMessage("§a * §7[§3AutoEquip§7] §eCurrent settings are:");
		// Reads the config on each call, so it shows toggles the command handler has saved.
		p.sendMessage("§a * §7[§3AutoEquip§7] §7Auto equip helmet: §a" + getConfig().getBoolean("AutoEquip.Helmet"));
		p.sendMessage("§a * §7[§3AutoEquip§7] §7Auto equip chestplate: §a" + getConfig().getBoolean("AutoEquip.Chestplate"));
		p.sendMessage("§a * §7[§3AutoEquip§7] §7Auto equip leggings: §a" + getConfig().getBoolean("AutoEquip.Leggings"));
		p.sendMessage("§a * §7[§3AutoEquip§7] §7Auto equip boots: §a" + getConfig().getBoolean("AutoEquip.Boots"));
		p.sendMessage("");
		
	}
	
	public void unknownCommand(Player p)
	{
		
		p.sendMessage(prefix + "§eUnknown command! Use §7/ae help §eto get a list with commands");
		
	}

}
