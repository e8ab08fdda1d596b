package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class DynamicLightsTest {
	static <T extends LivingEntity> T spawn(T entity, double x, double z) {
		entity.setPosition(x, 64, z);
		TestGame.mc.world.spawnEntityInWorld(entity);
		return entity;
	}

	static void frame() throws InterruptedException {
		Thread.sleep(55);
		TestGame.mc.runFrame();
	}

	static double at(int x, int z) {
		return DynamicLightManager.getLight(new BlockPos(x, 65, z));
	}

	static int light(LivingEntity entity) {
		return DynamicLightManager.getEntityLight(entity);
	}

	@Test
	public void aBurningEntityWalkingPastLightsThePositionsNearIt() throws Exception {
		Minecraft mc = TestGame.start();
		Entity walker = spawn(new Entity(mc.world), -9.5, 3.5);
		walker.fireTicks = 1000;
		double[] seen = new double[3];
		for (int i = 0; i < 3; i++) {
			walker.setPosition(i * 5 - 9.5, 64, 3.5);
			frame();
			seen[i] = at(0, 3);
		}
		assertArrayEquals(new double[] { 0, 5, 14.94 }, seen, 0.01);
		BlockPos pos = new BlockPos(0, 65, 3);
		assertEquals(15 << 20 | 239, mc.renderGlobal.getCombinedLight(pos));
		assertEquals(240, DynamicLightManager.applyLight(pos, 240));
		assertTrue(mc.world.getChunkFromBlockCoords(new BlockPos(walker)).modified);
		walker.setPosition(8.5, 64, 3.5);
		mc.runFrame();
		assertEquals(14.94, at(0, 3), 0.01);
		frame();
		assertEquals(0, at(0, 3), 0);
		walker.fireTicks = 0;
		frame();
		assertEquals(0, DynamicLightManager.getCount());
	}

	@Test
	public void eachKindOfEntityGivesItsLight() throws Exception {
		Minecraft mc = TestGame.start();
		World w = mc.world;
		EntityCreeper creeper = new EntityCreeper(w);
		EntityBlaze blaze = new EntityBlaze(w);
		EntityLightEmitter glow = new EntityLightEmitter(w);
		ItemEntity item = new ItemEntity(w);
		glow.equipment[4] = new ItemStack(Items.GLOWSTONE_DUST, 1);
		item.getInventory().setInventorySlotContents(10, new ItemStack(Items.SEA_LANTERN, 1));
		assertArrayEquals(new int[] { 15, 15, 10, 8, 8, 7 }, new int[] { light(new EntityFireball(w)), light(new EntityLightning(w)), light(creeper), light(blaze), light(glow), light(item) });
		creeper.charged = true;
		blaze.progress = 0.7;
		glow.equipment[0] = new ItemStack(Blocks.TORCH, 1);
		item.getInventory().setInventorySlotContents(10, new ItemStack(Items.MAGMA_CREAM, 1));
		assertArrayEquals(new int[] { 15, 13, 14, 10 }, new int[] { light(creeper), light(blaze), light(glow), light(item) });
		glow.brightness = 0.5F;
		mc.player.fireTicks = 5;
		assertArrayEquals(new int[] { 15, 15 }, new int[] { light(glow), light(mc.player) });
		Config.dynamicLightsOwnPlayer = false;
		int own = light(mc.player);
		Config.dynamicLightsOwnPlayer = true;
		mc.player.spectator = true;
		assertArrayEquals(new int[] { 0, 0 }, new int[] { own, light(mc.player) });
	}

	@Test
	public void theBrightestLightWinsAndALightInAirIsDimmerWithoutSmoothLighting() throws Exception {
		Minecraft mc = TestGame.start();
		EntityFireball ball = spawn(new EntityFireball(mc.world), 0.5, 0.5);
		EntityCreeper creeper = spawn(new EntityCreeper(mc.world), 0.5, 4.5);
		frame();
		assertArrayEquals(new double[] { 9, 9.96, 4.67, 0 }, new double[] { at(0, 3), at(0, 4), at(0, 8), at(0, 13) }, 0.01);
		mc.world.removeEntity(creeper);
		Config.smoothLights = false;
		double inAir = at(0, 3);
		mc.world.setBlockState(new BlockPos(0, 65, 1), Blocks.GLASS.getDefaultState());
		ball.setPosition(0.5, 64, 1.5);
		frame();
		Config.smoothLights = true;
		assertArrayEquals(new double[] { 5.65, 11 }, new double[] { inAir, at(0, 3) }, 0.01);
	}

	@Test
	public void chunksAreMarkedWhenALightMovesOrGoesAndSlowModeWaits() throws Exception {
		Minecraft mc = TestGame.start();
		EntityFireball ball = spawn(new EntityFireball(mc.world), 20.5, 4.5);
		Chunk chunk = mc.world.getChunkFromBlockCoords(new BlockPos(ball));
		frame();
		chunk.modified = false;
		ball.setPosition(20.55, 64, 4.5);
		frame();
		assertFalse(chunk.modified);
		ball.setPosition(21.5, 64, 4.5);
		Config.dynamicLightsSlow = true;
		frame();
		assertTrue(chunk.modified);
		ball.setPosition(24.5, 64, 4.5);
		frame();
		Config.dynamicLightsSlow = false;
		assertEquals(9, at(24, 4), 0.01);
		chunk.modified = false;
		mc.world.removeEntity(ball);
		assertTrue(chunk.modified);
		assertEquals(0, DynamicLightManager.getCount());
	}
}
