package unnamed;

public enum PacketDirection {
	SEND, RECEIVE
}
