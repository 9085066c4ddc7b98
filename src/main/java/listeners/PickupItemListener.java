/*
 * Puts picked-up armour straight into its armour slot. When the item's type name ends in an armour
 * suffix, the matching AutoEquip config switch is true and that slot holds nothing, the stack is
 * placed in the slot. The event is then cancelled and the ground item removed, so it neither goes
 * into the inventory nor stays on the ground. In every other case the event is left untouched.
 */
package listeners;

import me.Peldatia.AutoEquip.Main.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class PickupItemListener implements Listener
{

	private Main plugin;
	
	public PickupItemListener(Main plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPickupItem(PlayerPickupItemEvent e)
	{
		
		ItemStack item = e.getItem().getItemStack();
		PlayerInventory inv = e.getPlayer().getInventory();
		String type = item.getType().name();
		
		// Only the first matching branch runs. For example, a DIAMOND_HELMET with AutoEquip.Helmet
		// true and an empty helmet slot goes into the slot, while a second helmet then falls
		// through to the else.
		if (type.endsWith("_HELMET") && plugin.getConfig().getBoolean("AutoEquip.Helmet") && isEmpty(inv.getHelmet()))
		{
			inv.setHelmet(item);
		}
		else if (type.endsWith("_CHESTPLATE") && plugin.getConfig().getBoolean("AutoEquip.Chestplate") && isEmpty(inv.getChestplate()))
		{
			inv.setChestplate(item);
		}
		else if (type.endsWith("_LEGGINGS") && plugin.getConfig().getBoolean("AutoEquip.Leggings") && isEmpty(inv.getLeggings()))
		{
			inv.setLeggings(item);
		}
		else if (type.endsWith("_BOOTS") && plugin.getConfig().getBoolean("AutoEquip.Boots") && isEmpty(inv.getBoots()))
		{
			inv.setBoots(item);
		}
		else
		{
			// Non-armour items, switched-off parts and taken slots all return here, so the normal
			// pickup goes ahead.
			return;
		}
		
		e.setCancelled(true);
		e.getItem().remove();
		
	}
	
	private boolean isEmpty(ItemStack item)
	{
		return item == null || item.getType() == Material.AIR;
	}

}
