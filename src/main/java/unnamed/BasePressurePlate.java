/*
 * Abstract pressure plate block that rests on a solid-topped block or a fence, has no collision
 * box, and emits redstone power stored in its block state. Subclasses supply three hooks:
 * getInputPower measures power from the world, getPower reads it from a state, and withPower
 * writes it. An entity touching an unpowered plate runs updateState, which stores the new power,
 * notifies neighbours, clicks, and schedules a recheck. While the plate stays powered, onTick
 * repeats updateState every getTickRate ticks until the measured power drops to zero.
 */
package unnamed;

import java.util.Random;

public abstract class BasePressurePlate extends Block {

    /**
     * Falls back to the material's own map colour.
     */
    protected BasePressurePlate(Material blockMaterialIn) {
        this(blockMaterialIn, blockMaterialIn.getMapColor());
    }

    protected BasePressurePlate(Material blockMaterialIn, MapColor blockMapColorIn) {
        super(blockMaterialIn, blockMapColorIn);
        this.setStepSound(SoundType.WOOD);
        this.setTickRandomly(true);
    }

    @Override
    public void setBlockBoundsBasedOnState(IBlockAccess worldIn, BlockPos pos) {
        updateBounds(worldIn.getBlockState(pos));
    }

    /**
     * Both boxes are inset 1/16 on each side; a powered plate is 1/32 tall instead of 1/16, so it
     * looks pressed down.
     */
    protected void updateBounds(IBlockState state) {
        boolean powered = this.getPower(state) > 0;

        if (powered) {
            setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.03125F, 0.9375F);
        } else {
            setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.0625F, 0.9375F);
        }
    }

    @Override
    public int getTickRate(World worldIn) {
        // Delay in ticks between rechecks of a powered plate (see updateState).
        return 20;
    }

    @Override
    public AxisBox getCollisionBox(World worldIn, BlockPos pos, IBlockState state) {
        // With no collision box, contact is detected through onEntityCollision rather than by
        // blocking movement.
        return null;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(IBlockAccess worldIn, BlockPos pos) {
        return isSupported(worldIn, pos.down());
    }

    @Override
    public boolean isSolid() {
        return true;
    }

    @Override
    public boolean canBlockStay(World worldIn, BlockPos pos) {
        return isSupported(worldIn, pos.down());
    }

    @Override
    public void onNeighborBlockChange(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
        // Once the block beneath stops supporting it, the plate drops as an item and clears its
        // position.
        if (!isSupported(worldIn, pos.down())) {
            dropBlockAsItem(worldIn, pos, state, 0);
            worldIn.setBlockToAir(pos);
        }
    }

    // A plate needs a solid top surface or a fence below it
    private boolean isSupported(IBlockAccess world, BlockPos pos) {
        return World.doesBlockHaveSolidTopSurface(world, pos) || world.getBlockState(pos).getBlock() instanceof BlockFence;
    }

    @Override
    public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        // Empty, no logic
    }

    @Override
    public void onTick(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        // Power changes are computed only where isRemote is false.
        if (!worldIn.isRemote) {
            int power = getPower(state);
            // An unpowered plate never polls; it waits for a collision.
            if (power > 0) {
                updateState(worldIn, pos, state, power);
            }
        }
    }

    @Override
    public void onEntityCollision(World worldIn, BlockPos pos, IBlockState state, LivingEntity entityIn) {
        if (!worldIn.isRemote) {
            int power = getPower(state);
            // A powered plate ignores collisions and relies on its scheduled ticks to recheck.
            if (power == 0) {
                updateState(worldIn, pos, state, power);
            }
        }
    }

    /**
     * Example: oldPower 0 and getInputPower returns 15, so the state is written with 15,
     * neighbours are notified, the 0.6-pitch click plays and a tick is scheduled. A later tick
     * finds 0, writes 0, plays the 0.5-pitch click and schedules nothing more.
     */
    protected void updateState(World worldIn, BlockPos pos, IBlockState state, int oldPower) {
        int newPower = getInputPower(worldIn, pos);
        boolean wasPowered = oldPower > 0;
        boolean isPowered = newPower > 0;

        if (oldPower != newPower) {
            state = withPower(state, newPower);
            worldIn.setBlockState(pos, state, 2);
            notifyNeighbors(worldIn, pos);
            worldIn.markBlockRangeForRenderUpdate(pos, pos);
        }

        if (!isPowered && wasPowered) {
            worldIn.playSound((double) pos.getX() + 0.5D, (double) pos.getY() + 0.1D, (double) pos.getZ() + 0.5D, "random.click", 0.3F, 0.5F);
        } else if (isPowered && !wasPowered) {
            worldIn.playSound((double) pos.getX() + 0.5D, (double) pos.getY() + 0.1D, (double) pos.getZ() + 0.5D, "random.click", 0.3F, 0.6F);
        }

        // Rescheduling only while powered is what lets the plate release later.
        if (isPowered) {
            worldIn.scheduleUpdate(pos, this, getTickRate(worldIn));
        }
    }

    /**
     * Region 1/8 in from each side and 1/4 block tall; for pos (0,64,0) it spans x 0.125–0.875, y
     * 64–64.25, z 0.125–0.875.
     */
    protected AxisBox getSensitivityBox(BlockPos pos) {
        float offset = 0.125F;
        return new AxisBox(pos.getX() + offset, pos.getY(), pos.getZ() + offset, pos.getX() + 1 - offset, pos.getY() + 0.25D, pos.getZ() + 1 - offset);
    }

    @Override
    public void breakBlock(World worldIn, BlockPos pos, IBlockState state) {
        // Notifying before removal lets neighbours see the power go away.
        if (getPower(state) > 0) {
            notifyNeighbors(worldIn, pos);
        }
        super.breakBlock(worldIn, pos, state);
    }

    /**
     * Updates around the plate and around the block beneath, which getStrongPower powers through
     * the UP side.
     */
    protected void notifyNeighbors(World worldIn, BlockPos pos) {
        worldIn.notifyNeighborsOfStateChange(pos, this);
        worldIn.notifyNeighborsOfStateChange(pos.down(), this);
    }

    @Override
    public int getWeakPower(IBlockAccess worldIn, BlockPos pos, IBlockState state, EnumFacing side) {
        return getPower(state);
    }

    @Override
    public int getStrongPower(IBlockAccess worldIn, BlockPos pos, IBlockState state, EnumFacing side) {
        // Strong power goes only to the UP side; every other side gets 0.
        return side == EnumFacing.UP ? getPower(state) : 0;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public void setBlockBoundsDefault() {
        this.setBlockBounds(0.0F, 0.375F, 0.0F, 1.0F, 0.625F, 1.0F);
    }

    @Override
    public int getLightOpacity() {
        return 1;
    }

    /**
     * Contract: getPower(withPower(s, p)) should give p back, because updateState compares the
     * stored value with the measured one.
     */
    protected abstract int getInputPower(World world, BlockPos pos);

    protected abstract int getPower(IBlockState state);

    protected abstract IBlockState withPower(IBlockState state, int power);
}
