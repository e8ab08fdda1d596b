package unnamed;

public class ToggleCommand extends Command {

    @Override
    public String getName() {
        return "toggle";
    }

    @Override
    public boolean execute(String label, String[] args) {
        if (args.length == 0) {
            ChatUtil.sendChatMessage(ChatColor.RED + "Error. " + this.getUsage());
        } else if (args.length > 1) {
            ChatUtil.sendChatMessage(ChatColor.RED + "Error, too many arguments. " + this.getUsage());
        } else {
            Module module = Atmosphere.instance.manager.moduleManager.getModuleByName(args[0]);
            if (module != null) {
                module.toggle();
                ChatUtil.sendChatMessage("Toggled " + module.getName());
            } else {
                ChatUtil.sendChatMessage(ChatColor.RED + "Error. ");
            }
        }
        return true;
    }

    @Override
    public String[] getAliases() {
        return new String[]{"t", "tgl"};
    }

    @Override
    public String getDescription() {
        return "Toggles modules";
    }

    @Override
    public String getUsage() {
        return "Usage: \".toggle <Module>\"";
    }
}
