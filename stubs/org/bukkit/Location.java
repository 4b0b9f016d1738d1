// Stand-in for the Bukkit 1.8 API (see README): only the members that dmg and the stand-in server call.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location add(Vector vec) {
		return add(vec.getX(), vec.getY(), vec.getZ());
	}

	public Location clone() {
		return new Location(world, x, y, z);
	}
}
