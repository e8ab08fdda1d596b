/*
 * Follows one lit entity for DynamicLightManager. It keeps the entity's last light point, its
 * light level, whether that point is in air, and the set of chunk positions it has marked. update
 * re-reads the entity and acts only after a move of more than 0.1 on some axis or a change of
 * light. It then marks the chunk holding the light plus its nearest neighbours on each axis,
 * clears the chunks that dropped out, and keeps the new set. Marking a chunk sets it modified only
 * when it holds entities.
 */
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
    private Set<BlockPos> affectedPositions;
    private MutableBlockPos mutablePos;

    public EntityShadowData(LivingEntity entity)
    {
        // A far-off start position, so the first update always sees a move and records the real
        // one.
        this.lastX = -2.147483648E9D;
        this.lastY = -2.147483648E9D;
        this.lastZ = -2.147483648E9D;
        this.lastLight = 0;
        this.inAir = false;
        this.lastUpdate = 0L;
        this.affectedPositions = new HashSet<BlockPos>();
        this.mutablePos = new MutableBlockPos();
        this.entity = entity;
        // Eye height is read only here, so each later update uses this value.
        this.eyeHeight = entity.getEyeHeight();
    }

    public void update(ChunkCache chunkCache)
    {
        // In slow mode a tracker refreshes at most every 500 ms, on top of the manager's 50 ms
        // throttle.
        if (Config.isDynamicLightsSlow())
        {
            long now = System.currentTimeMillis();

            if (now < this.lastUpdate + 500L)
            {
                return;
            }

            this.lastUpdate = now;
        }

        // Shifting by 0.5 lets getLight measure from a block's integer coordinates as if from the
        // block's centre.
        double x = this.entity.posX - 0.5D;
        double y = this.entity.posY - 0.5D + this.eyeHeight;
        double z = this.entity.posZ - 0.5D;
        int light = DynamicLightManager.getEntityLight(this.entity);
        double dx = x - this.lastX;
        double dy = y - this.lastY;
        double dz = z - this.lastZ;
        double minMove = 0.1D;

        // Moves of 0.1 or less on every axis with unchanged light skip all work; for example, a
        // drift of 0.05 in x alone is ignored.
        if (Math.abs(dx) > minMove || Math.abs(dy) > minMove || Math.abs(dz) > minMove || this.lastLight != light)
        {
            this.lastX = x;
            this.lastY = y;
            this.lastZ = z;
            this.lastLight = light;
            this.inAir = false;
            World world = chunkCache.getWorld();

            if (world != null)
            {
                this.mutablePos.set(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
                // True when the block at the light point is air; getLight then dims and shortens
                // this light unless smooth lights are on.
                this.inAir = world.getBlockState(this.mutablePos).getBlock() == Blocks.AIR;
            }

            HashSet<BlockPos> newPositions = new HashSet<BlockPos>();

            // With light 0 the new set stays empty, so the clear below clears every old chunk and
            // the tracker then holds none.
            if (light > 0)
            {
                // Mark the chunk holding the light and its nearest neighbours on each axis
                EnumFacing facingX = (MathHelper.floor(x) & 15) >= 8 ? EnumFacing.EAST : EnumFacing.WEST;
                // As for x, the low four bits place the coordinate within its 16-block section,
                // and 8 or more picks the positive side; for example, y = 70 gives 6, so the chunk
                // below is used.
                EnumFacing facingY = (MathHelper.floor(y) & 15) >= 8 ? EnumFacing.UP : EnumFacing.DOWN;
                EnumFacing facingZ = (MathHelper.floor(z) & 15) >= 8 ? EnumFacing.SOUTH : EnumFacing.NORTH;
                Chunk chunk = chunkCache.getChunk(new BlockPos(x, y, z));
                Chunk chunkX = chunkCache.getNeighbor(chunk, facingX);
                Chunk chunkZ = chunkCache.getNeighbor(chunk, facingZ);
                // Diagonal neighbours are reached in two steps, giving a 2x2x2 group of eight
                // chunks; markChunk skips any that are null.
                Chunk chunkXZ = chunkCache.getNeighbor(chunkX, facingZ);
                Chunk chunkY = chunkCache.getNeighbor(chunk, facingY);
                Chunk chunkXY = chunkCache.getNeighbor(chunkY, facingX);
                Chunk chunkYZ = chunkCache.getNeighbor(chunkY, facingZ);
                Chunk chunkXYZ = chunkCache.getNeighbor(chunkXY, facingZ);
                this.markChunk(chunk, this.affectedPositions, newPositions);
                this.markChunk(chunkX, this.affectedPositions, newPositions);
                this.markChunk(chunkZ, this.affectedPositions, newPositions);
                this.markChunk(chunkXZ, this.affectedPositions, newPositions);
                this.markChunk(chunkY, this.affectedPositions, newPositions);
                this.markChunk(chunkXY, this.affectedPositions, newPositions);
                this.markChunk(chunkYZ, this.affectedPositions, newPositions);
                this.markChunk(chunkXYZ, this.affectedPositions, newPositions);
            }

            // Runs before the swap, so it clears only the old chunks that markChunk did not
            // remove, that is, those the light has left.
            this.clear(chunkCache);
            this.affectedPositions = newPositions;
        }
    }

    /**
     * Sets chunk modified when it holds entities, moves its position from oldSet to newSet, and
     * skips a null chunk or null sets; clear passes null for both.
     */
    private void markChunk(Chunk chunk, Set<BlockPos> oldSet, Set<BlockPos> newSet)
    {
        if (chunk != null)
        {
            EntityContainer entities = chunk.getEntities();

            if (entities != null && !entities.isEmpty())
            {
                chunk.setModified(true);
            }

            BlockPos chunkPos = chunk.getPos();

            if (oldSet != null)
            {
                oldSet.remove(chunkPos);
            }

            if (newSet != null)
            {
                newSet.add(chunkPos);
            }
        }
    }

    public void clear(ChunkCache chunkCache)
    {
        for (BlockPos chunkPos : this.affectedPositions)
        {
            // Chunks are looked up again by position, and the set itself is left unchanged.
            Chunk chunk = chunkCache.getChunk(chunkPos);
            this.markChunk(chunk, null, null);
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
