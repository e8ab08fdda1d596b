package unnamed;

/**
 * Posted for each packet the client sends (SEND) or receives (RECEIVE); a cancelled packet is
 * dropped.
 */
public class PacketEvent extends CancellableEvent {
	public Packet packet;
	public PacketDirection direction;

	public PacketEvent(Packet packet, PacketDirection direction) {
		this.packet = packet;
		this.direction = direction;
	}
}
