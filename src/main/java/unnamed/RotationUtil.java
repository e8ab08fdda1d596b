package unnamed;

public class RotationUtil {
	/**
	 * Yaw and pitch from the player's eyes to the middle of the given face of the block at x, y, z.
	 */
	public static float[] getRotationsTo(int x, int y, int z, EnumFacing facing) {
		LocalPlayer player = Minecraft.getMinecraft().player;
		double diffX = x + 0.5 + facing.getFrontOffsetX() * 0.5 - player.posX;
		double diffY = y + 0.5 + facing.getFrontOffsetY() * 0.5 - (player.posY + player.getEyeHeight());
		double diffZ = z + 0.5 + facing.getFrontOffsetZ() * 0.5 - player.posZ;
		double dist = Math.sqrt(diffX * diffX + diffZ * diffZ);
		float yaw = (float) Math.toDegrees(Math.atan2(diffZ, diffX)) - 90.0F;
		float pitch = (float) -Math.toDegrees(Math.atan2(diffY, dist));
		return new float[] { yaw, pitch };
	}
}
