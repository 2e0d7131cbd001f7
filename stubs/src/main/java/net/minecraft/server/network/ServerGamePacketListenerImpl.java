// Stand-in for Minecraft's player connection (Minecraft is not served here): it keeps what it sent.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;

public final class ServerGamePacketListenerImpl {
	public final List<Packet<?>> sent = new ArrayList<>();

	public void send(Packet<?> packet) {
		sent.add(packet);
	}
}
