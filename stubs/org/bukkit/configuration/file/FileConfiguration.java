// Stand-in for the Bukkit 1.8 API (see README): only the members that dmg and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values under dotted paths ("Damage.diamondsword"), kept as nested maps and stored as YAML. */
public class FileConfiguration {
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private final Map<String, Object> root = new LinkedHashMap<>();

	public FileConfigurationOptions options() {
		return options;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				section.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) child;
		}
		// A null value is stored here and saved as null, unlike Bukkit, where setting null removes
		// the key.
		section.put(keys[keys.length - 1], value);
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/** Writes the header as "# " lines, then the values in block style. */
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		StringBuilder text = new StringBuilder();
		if (options.header() != null) {
			for (String line : options.header().split("\n", -1)) {
				text.append("# ").append(line).append('\n');
			}
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(style).dump(root));
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Reads the values and the header, the leading comment lines. */
	public void load(File file) throws IOException {
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		List<String> header = new ArrayList<>();
		for (String line : text.split("\r?\n")) {
			if (!line.startsWith("#")) {
				break;
			}
			header.add(line.replaceFirst("^# ?", ""));
		}
		options.header(header.isEmpty() ? null : String.join("\n", header));
		Map<String, Object> values = new Yaml().load(text);
		root.clear();
		if (values != null) {
			root.putAll(values);
		}
	}
}
