/*
 * Keeps a shared map from entity id to EntityShadowData for each world entity that currently emits
 * light, and computes the extra block light those entities cast. update runs at most once per 50
 * ms. It first adds trackers for newly lit entities and drops and clears those that went dark,
 * then lets each tracker refresh its position and the chunks it marks. getLight and applyLight are
 * the read side: they take the brightest distance-faded light of any tracker near a block and
 * raise the low byte of a packed light value with it. Every access to the map locks on the map
 * itself.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DynamicLightManager
{
    /**
     * Keyed by the boxed id from EntityIdCache.valueOf; each tracker holds the position and light
     * that getLight reads and the chunk positions it has marked.
     */
    private static Map<Integer, EntityShadowData> trackers = new HashMap<Integer, EntityShadowData>();
    /**
     * Time in ms of the last accepted update; it starts at 0, so the first update call always
     * runs.
     */
    private static long lastUpdate;
    private static final double RADIUS = 7.5D;
    /**
     * Square of RADIUS, so getLight can reject far blocks by squared distance before taking a
     * square root.
     */
    private static final double RADIUS_SQ = 56.25D;
    private static final int MAX_LIGHT = 15;
    private static final int FULL_LIGHT = 15;
    private static final int HELD_LIGHT = 10;
    private static final int MOB_LIGHT = 8;
    private static final int BLAZE_LIGHT = 13;
    private static final int HEAT_LIGHT = 8;
    private static final int TORCH_LIGHT = 8;

    /**
     * Nothing is tracked here; updateTrackers creates a tracker on the next update if the entity
     * emits light.
     */
    public static void onEntityAdded(LivingEntity entityLivingBase, ChunkCache chunkCache)
    {
    }

    /**
     * Drops the entity's tracker at once and clears the chunks it marked, so its light does not
     * wait for the next update; an untracked entity changes nothing.
     */
    public static void onEntityRemoved(LivingEntity entityLivingBase, ChunkCache chunkCache)
    {
        synchronized (trackers)
        {
            EntityShadowData tracker = trackers.remove(EntityIdCache.valueOf(entityLivingBase.getEntityId()));

            if (tracker != null)
            {
                tracker.clear(chunkCache);
            }
        }
    }

    public static void update(ChunkCache chunkCache)
    {
        long now = System.currentTimeMillis();

        // Calls within 50 ms of the last accepted one return at once, so about twenty updates run
        // per second at most.
        if (now >= lastUpdate + 50L)
        {
            lastUpdate = now;

            synchronized (trackers)
            {
                // Membership is refreshed first, so a newly lit entity gets its first position in
                // this same pass.
                updateTrackers(chunkCache);

                if (trackers.size() > 0)
                {
                    for (EntityShadowData tracker : trackers.values())
                    {
                        tracker.update(chunkCache);
                    }
                }
            }
        }
    }

    /**
     * Examines each entity in the cache's world list: lit ones get a tracker if they lack one,
     * unlit ones lose theirs and its marked chunks are cleared. With no world, nothing changes.
     */
    private static void updateTrackers(ChunkCache chunkCache)
    {
        World world = chunkCache.getWorld();

        if (world != null)
        {
            for (LivingEntity entity : world.getEntityList())
            {
                int light = getEntityLight(entity);

                if (light > 0)
                {
                    Integer id = EntityIdCache.valueOf(entity.getEntityId());
                    EntityShadowData tracker = trackers.get(id);

                    if (tracker == null)
                    {
                        tracker = new EntityShadowData(entity);
                        trackers.put(id, tracker);
                    }
                }
                else
                {
                    Integer id = EntityIdCache.valueOf(entity.getEntityId());
                    EntityShadowData tracker = trackers.remove(id);

                    if (tracker != null)
                    {
                        tracker.clear(chunkCache);
                    }
                }
            }
        }
    }

    public static int applyLight(BlockPos pos, int combinedLight)
    {
        return applyLight(getLight(pos), combinedLight);
    }

    public static int applyEntityLight(LivingEntity entity, int combinedLight)
    {
        return applyLight((double)getEntityLight(entity), combinedLight);
    }

    /**
     * Scales the dynamic light (0 to 15) by 16 into the low byte of the packed value and keeps
     * whichever is brighter, leaving the higher bits alone. For example, dynamic 7.5 gives 120;
     * with combinedLight 0x00F00050 the low byte 80 is lower, so the result is 0x00F00078.
     */
    public static int applyLight(double dynamicLight, int combinedLight)
    {
        if (dynamicLight > 0.0D)
        {
            // Raise the block light stored in the low byte if the dynamic light is brighter
            int dynamicBlockLight = (int)(dynamicLight * 16.0D);
            int blockLight = combinedLight & 255;

            if (dynamicBlockLight > blockLight)
            {
                // -256 keeps every bit except the low 8, so the OR below sets exactly the new
                // block light.
                combinedLight &= -256;
                combinedLight |= dynamicBlockLight;
            }
        }

        return combinedLight;
    }

    /**
     * Returns the brightest light any tracker casts at pos, fading linearly to zero at RADIUS
     * blocks from the tracker's last position, clamped to 0..15. For example, light 15 at distance
     * 3 gives (1 - 3/7.5) * 15 = 9.
     */
    public static double getLight(BlockPos pos)
    {
        double maxLight = 0.0D;

        synchronized (trackers)
        {
            for (EntityShadowData tracker : trackers.values())
            {
                int light = tracker.getLight();

                if (light > 0)
                {
                    double dx = (double)pos.getX() - tracker.getLastX();
                    double dy = (double)pos.getY() - tracker.getLastY();
                    double dz = (double)pos.getZ() - tracker.getLastZ();
                    double distanceSq = dx * dx + dy * dy + dz * dz;

                    // For a tracker standing in air, unless smooth lights are on, the light drops
                    // by 2 and the squared distance doubles, so its reach shrinks to about 5.3
                    // blocks.
                    if (tracker.isInAir() && !Config.isSmoothLights())
                    {
                        light = Config.clampInt(light - 2, 0, MAX_LIGHT);
                        distanceSq *= 2.0D;
                    }

                    if (distanceSq <= RADIUS_SQ)
                    {
                        double falloff = 1.0D - Math.sqrt(distanceSq) / RADIUS;
                        double lightHere = falloff * (double)light;

                        if (lightHere > maxLight)
                        {
                            maxLight = lightHere;
                        }
                    }
                }
            }
        }

        return Config.clampDouble(maxLight, 0.0D, MAX_LIGHT);
    }

    /**
     * Gives the light of a held or worn stack. Block items use their block's light value, a few
     * listed items have fixed or derived values, and null or any other item gives 0.
     */
    public static int getItemLight(ItemStack itemStack)
    {
        if (itemStack == null)
        {
            return 0;
        }
        else
        {
            Item item = itemStack.getItem();

            if (item instanceof ItemBlock)
            {
                Block block = ((ItemBlock)item).getBlock();

                if (block != null)
                {
                    return block.getLightValue();
                }
            }

            // Lava bucket takes lava's light; blaze powder and magma cream give 10; glowstone
            // dust, redstone torch and torch give 8; sea lantern gives half the beacon's light.
            return item == Items.LAVA_BUCKET ? Blocks.LAVA.getLightValue() : (item != Items.BLAZE_POWDER && item != Items.MAGMA_CREAM ? (item == Items.GLOWSTONE_DUST ? 8 : (item == Items.REDSTONE_TORCH ? TORCH_LIGHT : (item == Items.TORCH ? TORCH_LIGHT : (item == Items.SEA_LANTERN ? Blocks.BEACON.getLightValue() / 2 : 0)))) : 10);
        }
    }

    /**
     * Chooses an entity's light by first match. The viewed entity, when own-player lights are off,
     * and spectating players give 0. Burning entities, fireballs and lightning give 15; creepers
     * give 15 when charged, else 10; blazes give 13 past progress 0.6, else 8; a light emitter
     * gives 15 above brightness 0.001. Anything else, including a dim emitter, is lit by its
     * items.
     */
    public static int getEntityLight(LivingEntity entity)
    {
        if (entity == Config.getMinecraft().getRenderViewEntity() && !Config.isDynamicLightsOwnPlayer())
        {
            return 0;
        }

        if (entity instanceof PlayerBase)
        {
            if (((PlayerBase)entity).isSpectator())
            {
                return 0;
            }
        }

        if (entity.isBurning())
        {
            return FULL_LIGHT;
        }
        else if (entity instanceof EntityFireball)
        {
            return FULL_LIGHT;
        }
        else if (entity instanceof EntityLightning)
        {
            return FULL_LIGHT;
        }
        else if (entity instanceof EntityCreeper)
        {
            return ((EntityCreeper)entity).isCharged() ? FULL_LIGHT : 10;
        }
        else if (entity instanceof EntityBlaze)
        {
            return ((EntityBlaze)entity).progress > 0.6D ? BLAZE_LIGHT : 8;
        }
        else if (entity instanceof EntityLightEmitter)
        {
            if (((EntityLightEmitter)entity).getBrightness(0.0F) > 0.001D)
            {
                return FULL_LIGHT;
            }
        }

        if (entity instanceof Entity)
        {
            Entity living = (Entity)entity;
            // The brighter of the held item and equipment slot 4 wins.
            return Math.max(getItemLight(living.getHeldItem()), getItemLight(living.getEquipmentInSlot(4)));
        }
        else
        {
            return entity instanceof EntityWithInventory ? getItemLight(getItemStack((EntityWithInventory) entity)) : 0;
        }
    }

    /**
     * Empties the map and clears each tracker's marked chunks; removing through the iterator lets
     * the loop continue while the map shrinks.
     */
    public static void removeAll(ChunkCache chunkCache)
    {
        synchronized (trackers)
        {
            Iterator<EntityShadowData> iterator = trackers.values().iterator();

            while (iterator.hasNext())
            {
                EntityShadowData tracker = iterator.next();
                iterator.remove();
                tracker.clear(chunkCache);
            }
        }
    }

    /**
     * Unlike removeAll, drops trackers without the final clear pass over their chunks.
     */
    public static void clear()
    {
        synchronized (trackers)
        {
            trackers.clear();
        }
    }

    public static int getCount()
    {
        synchronized (trackers)
        {
            return trackers.size();
        }
    }

    /**
     * Slot 10 of the inventory is the only stack checked for such entities.
     */
    public static ItemStack getItemStack(EntityWithInventory entity)
    {
        return entity.getInventory().getStackInSlot(10);
    }

}
