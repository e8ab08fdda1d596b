package unnamed;

public class VClipCommand extends Command {

    @Override
    public String getName() {
        return "vclip";
    }

    @Override
    public boolean execute(String label, String[] args) {
        switch (args.length) {
            case 1: {
                try {
                    final int amount = Integer.parseInt(args[0]);
                    Fonts.minecraft.player.setPosition(Fonts.minecraft.player.posX, Fonts.minecraft.player.posY + amount, Fonts.minecraft.player.posZ);
                    ChatUtil.sendChatMessage("Teleported you " + ChatColor.BLUE + Math.abs(amount) + ChatColor.GRAY + " blocks " + ChatColor.BLUE + ((amount < 0) ? "down" : "up"));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    ChatUtil.sendChatMessage(ChatColor.RED + "Error. Please provide a correct integer value.");
                    break;
                }
            }
            default: {
                ChatUtil.sendChatMessage(ChatColor.RED + "Error. " + this.getUsage());
                break;
            }
        }
        return true;
    }

    @Override
    public String[] getAliases() {
        return new String[]{"verticalclip", "vc", "up"};
    }

    @Override
    public String getDescription() {
        return "Teleports you on the Y axis";
    }

    @Override
    public String getUsage() {
        return "Usage: \".vclip <integer>\"";
    }
}
