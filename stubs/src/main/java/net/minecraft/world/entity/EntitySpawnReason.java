// Stand-in for Minecraft's EntitySpawnReason (Minecraft is not served here).
package net.minecraft.world.entity;

public enum EntitySpawnReason {
	MOB_SUMMONED
}
