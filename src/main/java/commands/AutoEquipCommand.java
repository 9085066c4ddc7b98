/*
 * Handles the autoequip/ae command for players by checking the sender and permission, then
 * dispatching on the argument count. One argument shows help or the current settings through the
 * plugin. Two arguments turn one armour slot's auto-equip flag on or off in the plugin's config
 * and save it to disk. Replies go through plugin methods or prefixed chat messages, and every path
 * reports the command as handled.
 */
package commands;

import me.Peldatia.AutoEquip.Main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AutoEquipCommand implements CommandExecutor
{

	/**
	 * Plugin instance used for every config read, every save and the shared reply messages.
	 */
	private Main plugin;
	
	public AutoEquipCommand(Main plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args)
	{
		
		{
			
			// p is null for console or command-block senders, but it is only used inside the
			// instanceof check below.
			Player p = sender instanceof Player ? (Player) sender : null;
			
			// Both names are registered to separate instances of this class, so either label ends
			// up here.
			if (cmd.getName().equalsIgnoreCase("autoequip") || cmd.getName().equalsIgnoreCase("ae"))
			{
				
				if (sender instanceof Player)
				{
					
					// "ae.help" gates every subcommand, so a player needs it even to reach
					// settings or slot toggles, which then check their own node as well.
					if (p.hasPermission("ae.help"))
					{
						
						// Zero or more than two arguments get the usage reply. For example, "/ae a
						// b c" has length 3, so none of the length checks below match and only one
						// message is sent.
						if (args.length == 0 || args.length > 2)
						{
							plugin.unknownCommand(p);
						}
						
						if (args.length == 1)
						{
							
							if (args[0].equalsIgnoreCase("help"))
							{
								
								if (p.hasPermission("ae.help"))
								{
									plugin.sendHelp(p);
								}
								else
								{
									p.sendMessage("§cYou don't have permissions!");
								}
								
							}
							
							if (args[0].equalsIgnoreCase("settings"))
							{
								
								if (p.hasPermission("ae.settings.info"))
								{
									plugin.sendSettings(p);
								}
								else
								{
									p.sendMessage("§cYou don't have permissions!");
								}
								
							}
							
							// Any other single word, such as "/ae reload", gets the
							// unknown-command reply.
							if (!args[0].equalsIgnoreCase("help") && !args[0].equalsIgnoreCase("settings"))
							{
								plugin.unknownCommand(p);
							}
							
						}
						
						if (args.length == 2)
						{
							
							// Each slot block follows one pattern: a toggle only writes and saves
							// when the stored value differs, and otherwise tells the player it is
							// already set. Matching is case-insensitive, so "/ae Boots TRUE"
							// works.
							if (args[0].equalsIgnoreCase("boots"))
							{
								
								if (p.hasPermission("ae.settings.boots"))
								{
									
									if (args[1].equalsIgnoreCase("true"))
									{
										
										// getBoolean yields false for a missing key, and Main's
										// addDefaults writes true for each slot at enable, so the
										// key normally exists.
										if (!plugin.getConfig().getBoolean("AutoEquip.Boots"))
										{
											plugin.getConfig().set("AutoEquip.Boots", true);
											// Saving right after set writes the change to
											// config.yml at once, so it survives a restart.
											plugin.saveConfig();
											p.sendMessage(plugin.prefix + "§eSet auto-equip for §aboots §eto §atrue§e!");
										}
										
										else if (plugin.getConfig().getBoolean("AutoEquip.Boots"))
										{
											p.sendMessage(plugin.prefix + "§eThis setting is already active!");
										}
										
									}
									
									else if (args[1].equalsIgnoreCase("false"))
									{
										
										if (plugin.getConfig().getBoolean("AutoEquip.Boots"))
										{											
											plugin.getConfig().set("AutoEquip.Boots", false);
											plugin.saveConfig();
											p.sendMessage(plugin.prefix + "§eSet auto-equip for §aboots §eto §afalse§e!");
										}
										
										else if (!plugin.getConfig().getBoolean("AutoEquip.Boots"))
										{
											p.sendMessage(plugin.prefix + "§eThis setting is already active!");
										}
										
									}
									
									else if (!args[1].equalsIgnoreCase("true") && !args[1].equalsIgnoreCase("false"))
									{
										// This is reached only when the second word is neither
										// true nor false, as in "/ae boots yes".
										plugin.unknownCommand(p);
									}
									
								}
								else
								{
									p.sendMessage("§cYou don't have permissions!");
								}
									
							}
							
							if (args[0].equalsIgnoreCase("leggings"))
							{
								
								if (p.hasPermission("ae.settings.leggings"))
								{
									
									if (args[1].equalsIgnoreCase("true"))
									{
										
										if (!plugin.getConfig().getBoolean("AutoEquip.Leggings"))
										{											
											plugin.getConfig().set("AutoEquip.Leggings", true);
											plugin.saveConfig();
											p.sendMessage(plugin.prefix + "§eSet auto-equip for §aleggings §eto §atrue§e!");
										}
										else
										{
											p.sendMessage(plugin.prefix + "§eThis setting is already active!");
										}
									}
									
									// Because "true" fails this test, the else-if below fires only
									// for words other than true and false, so a true toggle never
									// also gets the unknown reply.
									if (args[1].equalsIgnoreCase("false"))
									{
										
										if (plugin.getConfig().getBoolean("AutoEquip.Leggings"))
										{											
											plugin.getConfig().set("AutoEquip.Leggings", false);
											plugin.saveConfig();
											p.sendMessage(plugin.prefix + "§eSet auto-equip for §aleggings §eto §afalse§e!");
										}
										else
										{
											p.sendMessage(plugin.prefix + "§eThis setting is already active!");
										}
										
									}
									
									else if (!args[1].equalsIgnoreCase("true") && !args[1].equalsIgnoreCase("false"))
									{
										plugin.unknownCommand(p);
									}
									
								}
								else
								{
									p.sendMessage("§cYou don't have permissions!");
								}
								
							}
							
							if (args[0].equalsIgnoreCase("chestplate"))
							{
								
								if (p.hasPermission("ae.settings.chestplate"))
								{
									
									if (args[1].equalsIgnoreCase("true"))
									{
										
										if (!plugin.getConfig().getBoolean("AutoEquip.Chestplate"))
										{											
											plugin.getConfig().set("AutoEquip.Chestplate", true);
											plugin.saveConfig();
											p.sendMessage(plugin.prefix + "§eSet auto-equip for §achestplate §eto §atrue§e!");
										}
										else
										{
											p.sendMessage(plugin.prefix + "§eThis setting is already active!");
										}
										
									}
									
									if (args[1].equalsIgnoreCase("false"))
									{
										
										if (plugin.getConfig().getBoolean("AutoEquip.Chestplate"))
										{
											plugin.cfg.set("AutoEquip.Chestplate", false);
											plugin.saveConfig();
											p.sendMessage(plugin.prefix + "§eSet auto-equip for §achestplate §eto §afalse§e!");
										}
										else
										{
											p.sendMessage(plugin.prefix + "§eThis setting is already active!");
										}
										
									}
									
									else if (!args[1].equalsIgnoreCase("true") && !args[1].equalsIgnoreCase("false"))
									{
										plugin.unknownCommand(p);
									}
									
								}
								else
								{
									p.sendMessage("§cYou don't have permissions!");
								}
								
							}
							
							if (args[0].equalsIgnoreCase("helmet"))
							{
								
								if (p.hasPermission("ae.settings.helmet"))
								{
									
									if (args[1].equalsIgnoreCase("true"))
									{
										
										if (!plugin.getConfig().getBoolean("AutoEquip.Helmet"))
										{
											plugin.cfg.set("AutoEquip.Helmet", true);
											plugin.saveConfig();
											p.sendMessage(plugin.prefix + "§eSet auto-equip for §ahelmet §eto §atrue§e!");
										}
										else
										{
											p.sendMessage(plugin.prefix + "§eThis setting is already active!");
										}
										
									}
									
									if (args[1].equalsIgnoreCase("false"))
									{
										
										if (plugin.getConfig().getBoolean("AutoEquip.Helmet"))
										{
											plugin.cfg.set("AutoEquip.Helmet", false);
											plugin.saveConfig();
											p.sendMessage(plugin.prefix + "§eSet auto-equip for §ahelmet §eto §afalse§e!");
										}
										else
										{
											p.sendMessage(plugin.prefix + "§eThis setting is already active!");
										}
										
									}
									
									else if (!args[1].equalsIgnoreCase("true") && !args[1].equalsIgnoreCase("false"))
									{
										plugin.unknownCommand(p);
									}
									
								}
								else
								{
									p.sendMessage("§cYou don't have permissions!");
								}
								
							}
							
							else if (!args[0].equalsIgnoreCase("boots") && !args[0].equalsIgnoreCase("leggings") && !args[0].equalsIgnoreCase("chestplate") && !args[0].equalsIgnoreCase("helmet"))
							{
								// This else-if is chained only to the helmet test, so its
								// condition must exclude all four slot names itself. For example,
								// "/ae boots true" skips the helmet block, reaches this condition,
								// and is filtered out by the boots check.
								plugin.unknownCommand(p);
							}
							
						}
						
					}
					else
					{
						p.sendMessage("§cYou don't have permissions!");
					}
					
				}
				else
				{
					// Console senders get only this reply, and no config is changed.
					sender.sendMessage("§cYou have to be a player to execute this command!");
				}
				
			}
			
		}
		
		// Returning true on every path stops Bukkit from printing the command's usage text, since
		// all errors are reported here.
		return true;
	}
	
}
