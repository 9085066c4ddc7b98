// Stand-in for the Bukkit API: four armour slots and the other items.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory
{

	private ItemStack helmet, chestplate, leggings, boots;
	private final List<ItemStack> contents = new ArrayList<>();

	public ItemStack getHelmet()
	{
		return helmet;
	}

	public void setHelmet(ItemStack helmet)
	{
		this.helmet = helmet;
	}

	public ItemStack getChestplate()
	{
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate)
	{
		this.chestplate = chestplate;
	}

	public ItemStack getLeggings()
	{
		return leggings;
	}

	public void setLeggings(ItemStack leggings)
	{
		this.leggings = leggings;
	}

	public ItemStack getBoots()
	{
		return boots;
	}

	public void setBoots(ItemStack boots)
	{
		this.boots = boots;
	}

	/**
	 * Appends without limit, unlike Bukkit, which merges stacks and returns leftovers.
	 */
	public void addItem(ItemStack item)
	{
		contents.add(item);
	}

	public List<ItemStack> getContents()
	{
		return contents;
	}

}
