// Stand-in for the Bukkit API: a player with permissions and an inventory.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender
{

	private final PlayerInventory inventory = new PlayerInventory();

	public Player(Set<String> permissions)
	{
		super(permissions);
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

}
