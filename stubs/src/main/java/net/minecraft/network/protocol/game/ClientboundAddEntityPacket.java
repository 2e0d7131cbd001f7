// Stand-in for Minecraft's ClientboundAddEntityPacket (Minecraft is not served here).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.entity.Entity;

public record ClientboundAddEntityPacket(Entity entity, ServerEntity serverEntity) implements Packet<ClientGamePacketListener> {
	@Override
	public String toString() {
		return "ClientboundAddEntityPacket[" + entity + "]";
	}
}
