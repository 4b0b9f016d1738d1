// Stand-in for the Bukkit 1.8 API (see README): only the members that dmg and the stand-in server call.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityRegainHealthEvent {
	private final Entity entity;
	private final double amount;

	public EntityRegainHealthEvent(Entity entity, double amount) {
		this.entity = entity;
		this.amount = amount;
	}

	public Entity getEntity() {
		return entity;
	}

	public double getAmount() {
		return amount;
	}
}
