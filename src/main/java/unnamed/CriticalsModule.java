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
        this.setDisplayName(String.valueOf(this.getName()) + " " + Qo.GRAY + mode);
    }

    @Subscribe
    public void onPacket(final PacketEvent event) {
        if (event.packet instanceof Kq && event.direction == PacketDirection.SEND && this.timer.hasElapsed(50L)) {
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
            double x = super.mc.wD.aEy;
            double y = super.mc.wD.aEz;
            double z = super.mc.wD.aEA;
            double[] packetArray;
            for (int length = (packetArray = new double[]{0.05, 0.0, 0.012511, 0.0}).length, i = 0; i < length; ++i) {
                final double packet = packetArray[i];
                super.mc.wD.zP.a(new Kt(super.mc.wD.aEy, super.mc.wD.aEz + packet, super.mc.wD.aEA, true));
            }
        }
    }

    public void doHypixelCriticals() {
        if (!this.getMode().equalsIgnoreCase("Hypixel")) {
            return;
        }
        if (this.canCritical()) {
            double[] packetArray;
            for (int length = (packetArray = new double[]{0.06142999976873398, 0.0, 0.012511000037193298, 0.0}).length, i = 0; i < length; ++i) {
                final double packet = packetArray[i];
                super.mc.wD.zP.a(new Kt(super.mc.wD.aEy, super.mc.wD.aEz + packet, super.mc.wD.aEA, true));
            }
        }
    }

    private boolean canCritical() {
        return super.mc.wD.hJ && !super.mc.wD.An() && !Atmosphere.instance.manager.moduleManager.getModule(Speed.class).isEnabled();
    }
}
