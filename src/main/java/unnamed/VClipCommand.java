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
                    Fonts.minecraft.wD.m(Fonts.minecraft.wD.aEy, Fonts.minecraft.wD.aEz + amount, Fonts.minecraft.wD.aEA);
                    ChatUtil.sendChatMessage("Teleported you " + Qo.BLUE + Math.abs(amount) + Qo.GRAY + " blocks " + Qo.BLUE + ((amount < 0) ? "down" : "up"));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    ChatUtil.sendChatMessage(Qo.RED + "Error. Please provide a correct integer value.");
                    break;
                }
            }
            default: {
                ChatUtil.sendChatMessage(Qo.RED + "Error. " + this.getUsage());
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
