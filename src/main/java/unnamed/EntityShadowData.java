package unnamed;

import java.util.HashSet;
import java.util.Set;

public class EntityShadowData
{
    private LivingEntity entity;
    private double eyeHeight;
    private double lastX;
    private double lastY;
    private double lastZ;
    private int lastLight;
    private boolean inAir;
    private long lastUpdate;
    private Set affectedPositions;
    private MutableBlockPos mutablePos;

    public EntityShadowData(LivingEntity entity)
    {
        this.entity = null;
        this.eyeHeight = 0.0D;
        // The first position is a sentinel far from any real coordinate, so the first update sees
        // a large move and records the entity.
        this.lastX = -2.147483648E9D;
        this.lastY = -2.147483648E9D;
        this.lastZ = -2.147483648E9D;
        this.lastLight = 0;
        this.inAir = false;
        this.lastUpdate = 0L;
        this.affectedPositions = new HashSet();
        this.mutablePos = new MutableBlockPos();
        this.entity = entity;
        this.eyeHeight = entity.getEyeHeight();
    }

    public void update(ChunkCache chunkCache)
    {
        if (Config.isDynamicLightsSlow())
        {
            long i = System.currentTimeMillis();

            // In slow mode, each entity is recomputed at most once every 500 ms.
            if (i < this.lastUpdate + 500L)
            {
                return;
            }

            this.lastUpdate = i;
        }

        // Each axis is offset by -0.5 and Y is also raised by the eye height. getLight measures
        // its distances from these stored values.
        double d0 = (double)this.entity.posX - 0.5D;
        double d1 = (double)this.entity.posY - 0.5D + this.eyeHeight;
        double d2 = (double)this.entity.posZ - 0.5D;
        int j = DynamicLightManager.getEntityLight(this.entity);
        double d3 = d0 - this.lastX;
        double d4 = d1 - this.lastY;
        double d5 = d2 - this.lastZ;
        double d6 = 0.1D;

        // Work is done only when the entity moved more than 0.1 on some axis or its light changed.
        // Otherwise the previous chunk set stays as it is.
        if (Math.abs(d3) > d6 || Math.abs(d4) > d6 || Math.abs(d5) > d6 || this.lastLight != j)
        {
            this.lastX = d0;
            this.lastY = d1;
            this.lastZ = d2;
            this.lastLight = j;
            this.inAir = false;
            // inAir stays false when the world is null. getLight cuts the reach of entities in
            // air.
            World world = chunkCache.getWorld();

            if (world != null)
            {
                this.mutablePos.set(MathHelper.floor(d0), MathHelper.floor(d1), MathHelper.floor(d2));
                IBlockState iblockstate = world.getBlockState(this.mutablePos);
                this.inAir = iblockstate.getBlock() == Blocks.AIR;
            }

            HashSet hashset = new HashSet();

            if (j > 0)
            {
                // Mark the chunk holding the light and its nearest neighbours on each axis
                EnumFacing enumfacing = (MathHelper.floor(d0) & 15) >= 8 ? EnumFacing.EAST : EnumFacing.WEST;
                EnumFacing enumfacing1 = (MathHelper.floor(d1) & 15) >= 8 ? EnumFacing.UP : EnumFacing.DOWN;
                EnumFacing enumfacing2 = (MathHelper.floor(d2) & 15) >= 8 ? EnumFacing.SOUTH : EnumFacing.NORTH;
                // Example: x = 19 gives 19 & 15 = 3, which is below 8, so the X neighbour is WEST.
                // The eight chunks form a 2x2x2 block around the light.
                Chunk chunk = chunkCache.getChunk(new BlockPos(d0, d1, d2));
                Chunk chunk1 = chunkCache.getNeighbor(chunk, enumfacing);
                Chunk chunk2 = chunkCache.getNeighbor(chunk, enumfacing2);
                Chunk chunk3 = chunkCache.getNeighbor(chunk1, enumfacing2);
                Chunk chunk4 = chunkCache.getNeighbor(chunk, enumfacing1);
                Chunk chunk5 = chunkCache.getNeighbor(chunk4, enumfacing);
                Chunk chunk6 = chunkCache.getNeighbor(chunk4, enumfacing2);
                Chunk chunk7 = chunkCache.getNeighbor(chunk5, enumfacing2);
                // Each mark removes the chunk from the old set and adds it to the new one.
                this.markChunk(chunk, this.affectedPositions, hashset);
                this.markChunk(chunk1, this.affectedPositions, hashset);
                this.markChunk(chunk2, this.affectedPositions, hashset);
                this.markChunk(chunk3, this.affectedPositions, hashset);
                this.markChunk(chunk4, this.affectedPositions, hashset);
                this.markChunk(chunk5, this.affectedPositions, hashset);
                this.markChunk(chunk6, this.affectedPositions, hashset);
                this.markChunk(chunk7, this.affectedPositions, hashset);
            }

            // This has to run after the marks, because only chunks left in the old set are still
            // to be re-marked. With light 0 the new set is empty, so every old chunk is marked.
            this.clear(chunkCache);
            this.affectedPositions = hashset;
        }
    }

    /**
     * Null chunks are skipped, and either set may be null. A chunk is flagged modified only when
     * it holds entities.
     */
    private void markChunk(Chunk chunk, Set oldSet, Set newSet)
    {
        if (chunk != null)
        {
            EntityContainer entitycontainer = chunk.getEntities();

            if (entitycontainer != null && !entitycontainer.isEmpty())
            {
                chunk.setModified(true);
            }

            BlockPos blockpos = chunk.getPos();

            if (oldSet != null)
            {
                oldSet.remove(blockpos);
            }

            if (newSet != null)
            {
                newSet.add(blockpos);
            }
        }
    }

    /**
     * Marks every chunk in the current set and leaves the set itself unchanged.
     */
    public void clear(ChunkCache chunkCache)
    {
        for (BlockPos blockpos : (Set<BlockPos>)this.affectedPositions)
        {
            Chunk chunk = chunkCache.getChunk(blockpos);
            this.markChunk(chunk, (Set)null, (Set)null);
        }
    }

    public LivingEntity getEntity()
    {
        return this.entity;
    }

    public double getLastX()
    {
        return this.lastX;
    }

    public double getLastY()
    {
        return this.lastY;
    }

    public double getLastZ()
    {
        return this.lastZ;
    }

    public int getLight()
    {
        return this.lastLight;
    }

    public boolean isInAir()
    {
        return this.inAir;
    }

    public double getEyeHeight()
    {
        return this.eyeHeight;
    }

    public String toString()
    {
        return "Entity: " + this.entity + ", offsetY: " + this.eyeHeight;
    }
}
