/*
 * Registers the chat commands and sends typed text to them. dispatch takes the first word as the
 * command name and the remaining words as parameters, then searches commands in registration
 * order. The first command whose name or alias matches, ignoring case, runs; if none matches, an
 * "Invalid command" hint with the global separator is shown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class CommandManager {
	private ArrayList commands = new ArrayList();

	public void init() {
		commands.add(new HelpCommand());
		commands.add(new BindCommand());
		commands.add(new ToggleCommand());
		commands.add(new VClipCommand());
		commands.add(new HClipCommand());
	}

	public void dispatch(String textIn) {
		boolean commandRan = false;
		String inTrim = textIn.trim();
		boolean hasParameters = inTrim.trim().contains(" ");
		// Example: "  bind Fly R " trims to "bind Fly R", giving the name "bind" and the
		// parameters ["Fly", "R"].
		String name = hasParameters ? inTrim.split(" ")[0] : inTrim.trim();
		// The split is on single spaces, so two spaces between words produce an empty parameter.
		String parameters[] = hasParameters ? inTrim.substring(name.length()).trim().split(" ") : new String[0];
		for (Iterator i = getCommands().iterator(); i.hasNext();) {
			Command c = (Command) i.next();
			if (!name.trim().equalsIgnoreCase(c.getName())) {
				for (String alias : c.getAliases()) {
					if (name.trim().equalsIgnoreCase(alias)) {
						commandRan = true;
						// The alias passes to execute in its registered spelling, not in the case
						// the user typed.
						if (!c.execute(alias, parameters)) {
							ChatUtil.sendChatMessage(ChatColor.RED + "An error occured.");
						}
						break;
					}
				}

				if (commandRan) {
					break;
				}
			} else {
				commandRan = true;
				if (!c.execute(c.getName(), parameters)) {
					ChatUtil.sendChatMessage(ChatColor.RED + "An error occured.");
				}
				break;
			}
		}

		if (!commandRan) {
			ChatUtil.sendChatMessage(ChatColor.RED
					+ String.format("Invalid command. Type \"%shelp\" for help.", Atmosphere.instance.separator));
		}
	}

	public ArrayList getCommands() {
		return commands;
	}

	/**
	 * Only the primary name is matched here; aliases are not searched, and null comes back when
	 * nothing matches.
	 */
	public Command getCommandByName(String name) {
		Iterator iterator = getCommands().iterator();
		while (iterator.hasNext()) {
			Command c = (Command) iterator.next();
			if (c.getName().equalsIgnoreCase(name)) {
				return c;
			}
		}

		return null;
	}
}
