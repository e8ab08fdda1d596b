package unnamed;

public class CriticalsModule extends Module {
    public DelayTimer timer;

    public CriticalsModule() {
        super("Criticals", Category.Combat);
        this.timer = new DelayTimer();
        this.addSetting(new Setting("Mode", this, "Packet", ListUtil.toArrayList("Packet", "Hypixel")));
    }

    @Subscribe
    public void updateDisplayName(final MotionEvent event) {
        final String mode = this.getMode();
        this.setDisplayName(this.getName() + " " + ChatColor.GRAY + mode);
    }

    @Subscribe
    public void onPacket(final PacketEvent event) {
        if (event.packet instanceof AttackPacket && event.direction == PacketDirection.SEND && this.timer.hasElapsed(50L)) {
            this.timer.reset();
            this.doPacketCriticals();
            this.doHypixelCriticals();
        }
    }

    public void doPacketCriticals() {
        if (!this.getMode().equalsIgnoreCase("Packet")) {
            return;
        }
        if (this.canCritical()) {
            for (final double offset : new double[]{0.05, 0.0, 0.012511, 0.0}) {
                this.mc.player.connection.sendPacket(new MoveEntityPacket(this.mc.player.posX, this.mc.player.posY + offset, this.mc.player.posZ, true));
            }
        }
    }

    public void doHypixelCriticals() {
        if (!this.getMode().equalsIgnoreCase("Hypixel")) {
            return;
        }
        if (this.canCritical()) {
            for (final double offset : new double[]{0.06142999976873398, 0.0, 0.012511000037193298, 0.0}) {
                this.mc.player.connection.sendPacket(new MoveEntityPacket(this.mc.player.posX, this.mc.player.posY + offset, this.mc.player.posZ, true));
            }
        }
    }

    private boolean canCritical() {
        return this.mc.player.onGround && !this.mc.player.isInWater() && !Atmosphere.instance.manager.moduleManager.getModule(Speed.class).isEnabled();
    }
}
