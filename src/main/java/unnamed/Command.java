/*
 * Contract for a chat command: a name, aliases, description and usage text, plus execute, whose
 * false result makes CommandManager print an error.
 */
package unnamed;

public abstract class Command {
	public abstract String getName();

	public abstract boolean execute(String commandName, String[] parameters);

	public abstract String[] getAliases();

	public abstract String getDescription();

	public abstract String getUsage();
}
