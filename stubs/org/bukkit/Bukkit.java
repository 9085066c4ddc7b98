// Stand-in for the Bukkit API: the server's static entry point.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit
{

	static PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager()
	{
		return pluginManager;
	}

}
