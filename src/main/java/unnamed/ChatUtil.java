package unnamed;

public class ChatUtil {
	public static void sendChatMessage(String message) {
		sendChatMessageWithPrefix(message, true);
	}

	public static void sendChatMessageWithPrefix(String message, boolean prefix) {
		String text = prefix ? ChatColor.GRAY + "[" + ChatColor.BLUE + Atmosphere.instance.name + ChatColor.GRAY + "] " + message : message;
		Minecraft.getMinecraft().player.addChatMessage(new ChatComponent(text));
	}
}
