package unnamed;

import java.util.ArrayList;

public class HelpCommand extends Command {

    @Override
    public String getName() {
        return "help";
    }

    @Override
    public boolean execute(String label, String[] args) {
        if (args.length == 0) {
            for (Command command : (ArrayList<Command>) Atmosphere.instance.manager.commandManager.getCommands()) {
                ChatUtil.sendChatMessage(ChatColor.BLUE + command.getName() + ChatColor.GRAY + " - " + command.getDescription());
            }
            return true;
        }
        if (args.length > 1) {
            ChatUtil.sendChatMessage(ChatColor.RED + "Too many arguments. " + this.getUsage());
            return true;
        }
        String commandName = args[0];
        if (Atmosphere.instance.manager.commandManager.getCommandByName(commandName) == null) {
            ChatUtil.sendChatMessage(ChatColor.RED + "The command " + commandName + " doesn't exist.");
        } else {
            Command command = Atmosphere.instance.manager.commandManager.getCommandByName(commandName);
            ChatUtil.sendChatMessage(ChatColor.BLUE + command.getName() + ChatColor.GRAY + " - " + command.getDescription());
            ChatUtil.sendChatMessage(ChatColor.BLUE + "Usage: " + ChatColor.GRAY + command.getUsage());
            String aliasList = "";
            for (String alias : command.getAliases()) {
                aliasList = " " + aliasList + alias + ",";
            }
            final String formattedAliasList = aliasList.substring(0, aliasList.length() - 1);
            ChatUtil.sendChatMessage(ChatColor.BLUE + "Aliases:" + ChatColor.GRAY + formattedAliasList);
        }
        return true;
    }

    @Override
    public String[] getAliases() {
        return new String[]{"hlp", "aide"};
    }

    @Override
    public String getDescription() {
        return "Gives help about commands";
    }

    @Override
    public String getUsage() {
        return "Usage: \".help\" or \".help <command>\"";
    }
}
