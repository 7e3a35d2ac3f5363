// Stand-in for the Bukkit API (stubs/): an orb holding experience.
package org.bukkit.entity;

public class ExperienceOrb extends Entity {
	private int experience;

	public int getExperience() {
		return experience;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}
}
