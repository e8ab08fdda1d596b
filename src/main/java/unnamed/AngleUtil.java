package unnamed;

import java.util.List;

public class AngleUtil
{
	
	public static float[] getAnglesToEyes(final Entity it) {
	    return getAnglesToPoint(it.posX, it.posZ, it.posY + it.getEyeHeight() / 2.0f);
	}
	public static float[] getAverageAngles(final List<LivingEntity> entities) {
	    double posX = 0.0;
	    double posY = 0.0;
	    double posZ = 0.0;
	    for (final LivingEntity entity : entities) {
	        posX += entity.posX;
	        posY += entity.boundingBox.maxY - 2.0;
	        posZ += entity.posZ;
	    }
	    posX /= entities.size();
	    posY /= entities.size();
	    posZ /= entities.size();
	    return new float[] { getAnglesToPoint(posX, posZ, posY)[0], getAnglesToPoint(posX, posZ, posY)[1] };
	}
	public static float[] getAnglesToEntity(final LivingEntity entity) {
	    final double deltaX = entity.posX - entity.prevPosX;
	    final double deltaZ = entity.posZ - entity.prevPosZ;
	    final double distance = Minecraft.getInstance().player.getDistanceTo(entity);
	    final double steppedDistance = distance - distance % 0.8;
	    final double offsetX = 1.0;
	    final double offsetZ = 1.0;
	    final boolean sprint = entity.isSprinting();
	    final double posX = entity.posX + steppedDistance / 0.8 * deltaX * (sprint ? 1.25 : 1.0);
	    final double posZ = entity.posZ + steppedDistance / 0.8 * deltaZ * (sprint ? 1.25 : 1.0);
	    final double diffY = Minecraft.getInstance().player.posY + Minecraft.getInstance().player.getEyeHeight() - (entity.posY + entity.getEyeHeight());
	    final double diffX = posX - Minecraft.getInstance().player.posX;
	    final double diffZ = posZ - Minecraft.getInstance().player.posZ;
	    final double dist = Minecraft.getInstance().player.getDistanceTo(entity);
	    final float yaw = (float)Math.toDegrees(Math.atan2(diffZ, diffX)) - 90.0f;
	    final float pitch = (float)Math.toDegrees(Math.atan2(diffY, dist));
	    return new float[] { yaw, pitch };
	}
	public static float[] getAnglesToPoint(final double x, final double z, final double y) {
	    final double diffX = x - Minecraft.getInstance().player.posX;
	    final double diffZ = z - Minecraft.getInstance().player.posZ;
	    final double diffY = y - Minecraft.getInstance().player.posY - 1.2;
	    final double dist = MathHelper.sqrt(diffX * diffX + diffZ * diffZ);
	    final float yaw = (float)(Math.atan2(diffZ, diffX) * 180.0 / Math.PI) - 90.0f;
	    final float pitch = (float)(-(Math.atan2(diffY, dist) * 180.0 / Math.PI));
	    return new float[] { yaw, pitch };
	}
	public static float getProjectilePitch(float maxDistance, float yDifference, float bowSpeed) {
	    final float gravity = 0.006f;
	    final double spedDrop = Math.sqrt(bowSpeed * bowSpeed * bowSpeed * bowSpeed - gravity * (gravity * (maxDistance * maxDistance) + 2.0f * yDifference * (bowSpeed * bowSpeed)));
	    return (float)Math.toDegrees(Math.atan((bowSpeed * bowSpeed - spedDrop) / (gravity * maxDistance)));
	}
	public static float getYawTo(final double x, final double z) {
	    final double xDiff = x - Minecraft.getInstance().player.posX;
	    final double zDiff = z - Minecraft.getInstance().player.posZ;
	    double finalAngle = 0.0;
	    if (zDiff < 0.0 && xDiff < 0.0) {
	        finalAngle = 90.0 + Math.toDegrees(Math.atan(zDiff / xDiff));
	    }
	    else if (zDiff < 0.0 && xDiff > 0.0) {
	        finalAngle = -90.0 + Math.toDegrees(Math.atan(zDiff / xDiff));
	    }
	    else {
	        finalAngle = Math.toDegrees(-Math.atan(xDiff / zDiff));
	    }
	    return MathHelper.wrapDegrees(-(Minecraft.getInstance().player.rotationYaw - (float)finalAngle));
	}
	public static float getPitchToEntity(final LivingEntity player,final double yOffset) {
	    final double xDiff = player.posX - Minecraft.getInstance().player.posX;
	    final double zDiff = player.posZ - Minecraft.getInstance().player.posZ;
	    final double y2 = Minecraft.getInstance().player.posY;
	    final double finalAngle = -Math.toDegrees(Math.atan((yOffset - 2.2 + player.getEyeHeight() - y2) / MathHelper.sqrt(xDiff * xDiff + zDiff * zDiff)));
	    return -MathHelper.wrapDegrees(Minecraft.getInstance().player.rotationPitch - (float)finalAngle) - 2.5f;
	}
	public static float normalizeAngle(float angle)
	{
		float normalizedAngle = (angle % 360.0F);
		if (normalizedAngle >= 180.0F)
		{
			normalizedAngle -= 360.0F;
		}
		if (normalizedAngle < -180.0F)
		{
			normalizedAngle += 360.0F;
		}
		return normalizedAngle;
	}
	
	public static float getAngleDifference(float alpha, float beta)
	{
		float phi = Math.abs(beta - alpha) % 360.0F;
		float distance = phi > 180.0F ? 360.0F - phi : phi;
		return distance;
	}
}
