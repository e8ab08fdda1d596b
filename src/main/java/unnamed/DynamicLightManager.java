package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DynamicLightManager
{
    /**
     * Keyed by the id from EntityIdCache. Every method here locks this map before touching it.
     */
    private static Map trackers = new HashMap();
    private static long lastUpdate;
    private static final double RADIUS = 7.5D;
    private static final double RADIUS_SQ = 56.25D;
    private static final int MAX_LIGHT = 15;
    private static final int FULL_LIGHT = 15;
    private static final int HELD_LIGHT = 10;
    private static final int MOB_LIGHT = 8;
    private static final int BLAZE_LIGHT = 13;
    private static final int HEAT_LIGHT = 8;
    private static final int TORCH_LIGHT = 8;

    public static void onEntityAdded(LivingEntity entityLivingBase, ChunkCache chunkCache)
    {
    }

    public static void onEntityRemoved(LivingEntity entityLivingBase, ChunkCache chunkCache)
    {
        synchronized (trackers)
        {
            EntityShadowData entityshadowdata = (EntityShadowData)trackers.remove(EntityIdCache.valueOf(entityLivingBase.getEntityId()));

            if (entityshadowdata != null)
            {
                entityshadowdata.clear(chunkCache);
            }
        }
    }

    public static void update(ChunkCache chunkCache)
    {
        long i = System.currentTimeMillis();

        // Throttles the whole pass to once per 50 ms. Calls made in between do nothing.
        if (i >= lastUpdate + 50L)
        {
            lastUpdate = i;

            synchronized (trackers)
            {
                // The trackers are refreshed first, so newly lit entities are updated in this same
                // pass and unlit ones are already cleared.
                updateTrackers(chunkCache);

                if (trackers.size() > 0)
                {
                    for (Object o : trackers.values())
                    {
                        EntityShadowData entityshadowdata = (EntityShadowData)o;
                        entityshadowdata.update(chunkCache);
                    }
                }
            }
        }
    }

    /**
     * Adds a tracker for each world entity whose light is above 0. It also removes and clears the
     * tracker of any entity whose light is 0. Every entry in the world list is cast to
     * LivingEntity.
     */
    private static void updateTrackers(ChunkCache chunkCache)
    {
        World world = chunkCache.getWorld();

        if (world != null)
        {
            List entityList = world.getEntityList();

            for (Object o : entityList)
            {
                LivingEntity entityLivingBase = (LivingEntity)o;
                int i = getEntityLight(entityLivingBase);

                if (i > 0)
                {
                    Integer id = EntityIdCache.valueOf(entityLivingBase.getEntityId());
                    Object object = (EntityShadowData)trackers.get(id);

                    if (object == null)
                    {
                        object = new EntityShadowData(entityLivingBase);
                        trackers.put(id, object);
                    }
                }
                else
                {
                    Integer id = EntityIdCache.valueOf(entityLivingBase.getEntityId());
                    Object object = (EntityShadowData)trackers.remove(id);

                    if (object != null)
                    {
                        ((EntityShadowData)object).clear(chunkCache);
                    }
                }
            }
        }
    }

    public static int applyLight(BlockPos pos, int combinedLight)
    {
        double d0 = getLight(pos);
        return applyLight(d0, combinedLight);
    }

    public static int applyEntityLight(LivingEntity entityLivingBase, int combinedLight)
    {
        double d0 = (double)getEntityLight(entityLivingBase);
        return applyLight(d0, combinedLight);
    }

    public static int applyLight(double dynamicLight, int combinedLight)
    {
        if (dynamicLight > 0.0D)
        {
            // Raise the block light stored in the low byte if the dynamic light is brighter
            int i = (int)(dynamicLight * 16.0D);
            int j = combinedLight & 255;

            // Example: light 7.5 gives 120, and a low byte of 80 is replaced by 120 while the
            // higher bits are kept. Light 15 gives 240.
            if (i > j)
            {
                combinedLight &= -256;
                combinedLight |= i;
            }
        }

        return combinedLight;
    }

    public static double getLight(BlockPos pos)
    {
        double d0 = 0.0D;

        synchronized (trackers)
        {
            for (Object o : trackers.values())
            {
                EntityShadowData entityshadowdata = (EntityShadowData)o;
                int i = entityshadowdata.getLight();

                if (i > 0)
                {
                    double d1 = entityshadowdata.getLastX();
                    double d2 = entityshadowdata.getLastY();
                    double d3 = entityshadowdata.getLastZ();
                    double d4 = (double)pos.getX() - d1;
                    double d5 = (double)pos.getY() - d2;
                    double d6 = (double)pos.getZ() - d3;
                    double d7 = d4 * d4 + d5 * d5 + d6 * d6;

                    // Without smooth lighting, an entity in air shines 2 levels dimmer. Doubling
                    // the squared distance also cuts its reach to 7.5/√2, about 5.3 blocks.
                    if (entityshadowdata.isInAir() && !Config.isSmoothLights())
                    {
                        i = Config.clampInt(i - 2, 0, 15);
                        d7 *= 2.0D;
                    }

                    // Falloff is linear over 7.5 blocks. For example, light 15 at distance 3 gives
                    // 15 × (1 − 3/7.5) = 9. The brightest tracker wins.
                    if (d7 <= 56.25D)
                    {
                        double d8 = 1.0D - Math.sqrt(d7) / 7.5D;
                        double d9 = d8 * (double)i;

                        if (d9 > d0)
                        {
                            d0 = d9;
                        }
                    }
                }
            }
        }

        return Config.clampDouble(d0, 0.0D, 15.0D);
    }

    public static int getItemLight(ItemStack itemStack)
    {
        if (itemStack == null)
        {
            return 0;
        }
        else
        {
            Item item = itemStack.getItem();

            // A block item returns its block's light value even when that value is 0, so the item
            // checks below are skipped.
            if (item instanceof ItemBlock)
            {
                ItemBlock itemblock = (ItemBlock)item;
                Block block = itemblock.getBlock();

                if (block != null)
                {
                    return block.getLightValue();
                }
            }

            // A lava bucket matches lava. Blaze powder and magma cream give 10; glowstone dust,
            // redstone torch and torch give 8. A sea lantern gives half the beacon's light, and
            // anything else gives 0.
            return item == Items.LAVA_BUCKET ? Blocks.LAVA.getLightValue() : (item != Items.BLAZE_POWDER && item != Items.MAGMA_CREAM ? (item == Items.GLOWSTONE_DUST ? 8 : (item == Items.REDSTONE_TORCH ? 8 : (item == Items.TORCH ? 8 : (item == Items.SEA_LANTERN ? Blocks.BEACON.getLightValue() / 2 : 0)))) : 10);
        }
    }

    public static int getEntityLight(LivingEntity entity)
    {
        // The view entity gives no light unless own-player dynamic lights are on. Spectators give
        // none.
        if (entity == Config.getMinecraft().getRenderViewEntity() && !Config.isDynamicLightsOwnPlayer())
        {
            return 0;
        }

        if (entity instanceof PlayerBase)
        {
            PlayerBase entityplayer = (PlayerBase)entity;

            if (entityplayer.isSpectator())
            {
                return 0;
            }
        }

        // Burning is checked before any type, so any burning entity gives 15.
        if (entity.isBurning())
        {
            return 15;
        }
        else if (entity instanceof EntityFireball)
        {
            return 15;
        }
        else if (entity instanceof EntityLightning)
        {
            return 15;
        }
        else if (entity instanceof EntityCreeper)
        {
            EntityCreeper entitycreeper = (EntityCreeper)entity;
            return entitycreeper.isCharged() ? 15 : 10;
        }
        else if (entity instanceof EntityBlaze)
        {
            EntityBlaze entityblaze = (EntityBlaze)entity;
            return entityblaze.progress > 0.6D ? 13 : 8;
        }
        else if (entity instanceof EntityLightEmitter)
        {
            EntityLightEmitter entitylightemitter = (EntityLightEmitter)entity;

            if (entitylightemitter.getBrightness(0.0F) > 0.001D)
            {
                return 15;
            }
        }

        // A dim EntityLightEmitter also reaches this point. Here the light is the brighter of the
        // held item and equipment slot 4.
        if (entity instanceof Entity)
        {
            Entity entityLivingBase = (Entity)entity;
            int i = Math.max(getItemLight(entityLivingBase.getHeldItem()), getItemLight(entityLivingBase.getEquipmentInSlot(4)));
            return i;
        }
        else
        {
            return entity instanceof EntityWithInventory ? getItemLight(getItemStack((EntityWithInventory) entity)) : 0;
        }
    }

    public static void removeAll(ChunkCache chunkCache)
    {
        synchronized (trackers)
        {
            // Removing through the iterator lets the map change during the loop. Each tracker's
            // chunks are marked after its removal.
            Iterator iterator = trackers.values().iterator();

            while (iterator.hasNext())
            {
                Object o = iterator.next();
                EntityShadowData entityshadowdata = (EntityShadowData)o;
                iterator.remove();
                entityshadowdata.clear(chunkCache);
            }
        }
    }

    /**
     * Unlike removeAll, this drops the trackers without marking their chunks.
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

    public static ItemStack getItemStack(EntityWithInventory entity)
    {
        return entity.getInventory().getStackInSlot(10);
    }

}
