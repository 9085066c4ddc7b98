// Stand-in for the Bukkit API: a plug-in, its plugin.yml, config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{

	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private final File configFile = new File(new File("plugins", description.getName()), "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public FileConfiguration getConfig()
	{
		// No defaults from a bundled config.yml are applied here, unlike Bukkit's reloadConfig.
		if (config == null)
		{
			config = new FileConfiguration();
			if (configFile.exists())
			{
				try
				{
					config.load(configFile);
				}
				catch (IOException e)
				{
					throw new UncheckedIOException(e);
				}
			}
		}
		return config;
	}

	public void saveConfig()
	{
		configFile.getParentFile().mkdirs();
		try
		{
			getConfig().save(configFile);
		}
		catch (IOException e)
		{
			// Read and write failures throw here, whereas Bukkit logs them.
			throw new UncheckedIOException(e);
		}
	}

	public Command getCommand(String name)
	{
		return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}

}
