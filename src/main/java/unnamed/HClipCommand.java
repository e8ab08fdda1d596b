/*
 * Moves the player horizontally from a chat command such as ".hclip 3". It parses one number and
 * hands it to MotionUtil.moveForward.
 */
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
				// The value is parsed as a double, so fractional values like 2.5 are accepted too.
				double value = Double.parseDouble(parameters[0]);
				MotionUtil.moveForward(value);
				// A negative value is reported as "backwards" with its absolute value, so -3 shows
				// "3.0 blocks backwards".
				ChatUtil.sendChatMessage("Teleported you " + ChatColor.BLUE + Math.abs(value) + ChatColor.GRAY + " blocks "
						+ ChatColor.BLUE + (value < 0.0D ? "backwards" : "forwards"));
			} catch (Exception e) {
				e.printStackTrace();
				ChatUtil.sendChatMessage(ChatColor.RED + "Error. Please provide a correct integer value.");
			}
			break;

		default:
			ChatUtil.sendChatMessage(ChatColor.RED + "Error. " + getUsage());
			break;
		}
		// The method always returns true; parse failures are reported in the catch block instead.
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
