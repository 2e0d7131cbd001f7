// Stand-in for Minecraft's ServerEntity, the server's tracker of one entity (Minecraft is not
// served here); tracking itself is not modelled.
package net.minecraft.server.level;

public final class ServerEntity {
}
