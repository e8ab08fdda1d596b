/*
 * Binds a module to a keyboard key from a chat command such as ".bind Fly R". It takes exactly two
 * parameters, finds the module through the global module manager, turns the key name into a key
 * index with LWJGL's Keyboard, and reports success or failure in chat.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class BindCommand extends Command {
	@Override
	public String getName() {
		return "bind";
	}

	@Override
	public boolean execute(String commandName, String[] parameters) {
		// Only two parameters are accepted; one or three parameters fall through to the usage
		// message.
		switch (parameters.length) {
		case 2:
			String moduleName = parameters[0];
			System.out.println();
			Module module = Atmosphere.instance.manager.modules.getModuleByName(moduleName);
			if (module == null) {
				ChatUtil.sendChatMessage(ChatColor.RED + "Error. Module \"" + moduleName + "\" doesn't exist.");
			} else {
				// The key starts at a sentinel value, and the later check compares against that
				// same value, so any change to one must be made to both.
				int key = -696919752;
				try {
					// The key name is upper-cased before the lookup, so "r" and "R" bind the same
					// key.
					key = Keyboard.getKeyIndex(parameters[1].toUpperCase());
				} catch (Exception e) {
					e.printStackTrace();
					ChatUtil.sendChatMessage(ChatColor.RED + "Error. Please provide a correct keycode value.");
					// This break leaves the switch, so the sentinel check below is skipped after a
					// failed lookup.
					break;
				}
				if (key == -696919752) {
					ChatUtil.sendChatMessage(ChatColor.RED + "Error. Please provide a correct keycode value.");
				} else {
					module.setKey(key);
					ChatUtil.sendChatMessage(ChatColor.BLUE + moduleName + ChatColor.GRAY + " has been binded to "
							+ ChatColor.BLUE + parameters[1].toUpperCase());
				}
			}
			break;

		default:
			ChatUtil.sendChatMessage(ChatColor.RED + "Error. " + getUsage());
			break;
		}
		// The method always returns true, even on bad input, so the dispatcher never adds its
		// generic "An error occured." message; errors are reported here instead.
		return true;
	}

	@Override
	public String[] getAliases() {
		return (new String[] { "b", "setbind", "setkey", "setkeybind", "keybind" });
	}

	@Override
	public String getDescription() {
		return "Set the given key as the module's keybind";
	}

	@Override
	public String getUsage() {
		return "Usage: \".bind <Module> <key>\" or \".bind <Module> none\"";
	}
}
