package unnamed;

public class HClipCommand extends Command {
	@Override
	public String getName() {
		return "hclip";
	}

	@Override
	public boolean execute(String commandName, String parameters[]) {
		switch (parameters.length) {
		case 1:
			try {
				Double value = Double.valueOf(Double.parseDouble(parameters[0]));
				MotionUtil.moveForward(value.doubleValue());
				ChatUtil.sendChatMessage((new StringBuilder("Teleported you ")).append(ChatColor.BLUE)
						.append(Math.abs(value.doubleValue())).append(ChatColor.GRAY).append(" blocks ")
						.append(ChatColor.BLUE).append(value.doubleValue() < 0.0D ? "backwards" : "forwards")
						.toString());
			} catch (Exception e) {
				e.printStackTrace();
				ChatUtil.sendChatMessage(ChatColor.RED + "Error. Please provide a correct integer value.");
			}
			break;

		default:
			ChatUtil.sendChatMessage(ChatColor.RED + "Error. " + getUsage());
			break;
		}
		return true;
	}

	@Override
	public String[] getAliases() {
		return (new String[] { "horizontalclip", "hc" });
	}

	@Override
	public String getDescription() {
		return "Teleports you forward";
	}

	@Override
	public String getUsage() {
		return "Usage: \".hclip <integer>\"";
	}
}
