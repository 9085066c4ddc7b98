// Stand-in for the Bukkit API: the console or a Player; messages go to standard output.
package org.bukkit.command;

import java.util.Set;

public class CommandSender
{

	private final Set<String> permissions;

	public CommandSender(Set<String> permissions)
	{
		this.permissions = permissions;
	}

	public void sendMessage(String message)
	{
		System.out.println(message);
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

}
