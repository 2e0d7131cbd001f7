// Stand-in for Minecraft's ServerPlayer (Minecraft is not served here): a connection that keeps
// its packets and the advancements the player was given.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.Identifier;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
	public final Set<Identifier> advancements = new HashSet<>();

	public ServerPlayer(ServerLevel level) {
		super(EntityTypes.PLAYER, level);
	}
}
