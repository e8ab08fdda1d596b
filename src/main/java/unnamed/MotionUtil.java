package unnamed;

public class MotionUtil
{
	private static Minecraft game;
	public static double square(double num) {
        return num * num;
    }
	static {
        MotionUtil.game = Minecraft.getInstance();
    }
    public static double getMotionSpeed() {
        return Math.sqrt(square(MotionUtil.game.player.motionX) + square(MotionUtil.game.player.motionZ));
    }
	public static float getStrafeYaw() {
        float yaw = MotionUtil.game.player.rotationYaw;
        final float forward = MotionUtil.game.player.moveForward;
        final float strafe = MotionUtil.game.player.moveStrafe;
        yaw += ((forward < 0.0f) ? 180 : 0);
        if (strafe < 0.0f) {
            yaw += ((forward < 0.0f) ? -45 : ((forward == 0.0f) ? 90 : 45));
        }
        if (strafe > 0.0f) {
            yaw -= ((forward < 0.0f) ? -45 : ((forward == 0.0f) ? 90 : 45));
        }
        return yaw * 0.017453292f;
    }
	public static void setSpeed(double speed) {
        MotionUtil.game.player.motionX = -MathHelper.sin(getStrafeYaw()) * speed;
        MotionUtil.game.player.motionZ = MathHelper.cos(getStrafeYaw()) * speed;
    }
    public static void moveForward(double speed) {
        MotionUtil.game.player.setPosition(MotionUtil.game.player.posX + -MathHelper.sin(getStrafeYaw()) * speed, MotionUtil.game.player.posY, MotionUtil.game.player.posZ + MathHelper.cos(getStrafeYaw()) * speed);
        MotionUtil.game.player.connection.sendPacket(new MoveEntityPacket(MotionUtil.game.player.posX, MotionUtil.game.player.posY, MotionUtil.game.player.posZ, MotionUtil.game.player.onGround));
    }
}
