// Stand-in for Minecraft's ClientGamePacketListener (Minecraft is not served here).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
