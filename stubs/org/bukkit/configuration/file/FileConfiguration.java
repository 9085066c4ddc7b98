// Stand-in for the Bukkit API: dotted paths kept as nested YAML sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{

	private Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();
	private String header;
	private boolean copyDefaults;

	public class Options
	{

		public Options header(String text)
		{
			header = text;
			return this;
		}

		public Options copyDefaults(boolean value)
		{
			copyDefaults = value;
			return this;
		}

	}

	public Options options()
	{
		return options;
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	/**
	 * A missing path gives null here even when a default was added, unlike Bukkit, whose get falls
	 * back to the default.
	 */
	public Object get(String path)
	{
		Object value = root;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean getBoolean(String path)
	{
		Object value = get(path);
		return Boolean.TRUE.equals(value != null ? value : defaults.get(path));
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
		{
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		// A null value is kept as a key mapped to null, unlike Bukkit, where setting null removes
		// the path.
		section.put(keys[keys.length - 1], value);
	}

	public void load(File file) throws IOException
	{
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8))
		{
			Map<String, Object> loaded = new Yaml().load(reader);
			root = loaded != null ? loaded : new LinkedHashMap<>();
		}
	}

	public void save(File file) throws IOException
	{
		if (copyDefaults)
		{
			defaults.forEach((path, value) -> { if (get(path) == null) set(path, value); });
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8))
		{
			if (header != null)
			{
				writer.write("# " + header.replace("\n", "\n# ") + "\n");
			}
			new Yaml(style).dump(root, writer);
		}
	}

}
