// Stand-in for the Bukkit 1.8 API (see README): only the members that dmg and the stand-in server call.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private String header;

	public String header() {
		return header;
	}

	public FileConfigurationOptions header(String value) {
		header = value;
		return this;
	}
}
