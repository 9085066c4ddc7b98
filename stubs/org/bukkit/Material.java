// Stand-in for the Bukkit API: the item types that the plug-in, its tests and tries use.
package org.bukkit;

public enum Material
{
	AIR, STONE, DIAMOND_HELMET, IRON_HELMET, TURTLE_HELMET, IRON_CHESTPLATE, GOLDEN_LEGGINGS, LEATHER_BOOTS
}
