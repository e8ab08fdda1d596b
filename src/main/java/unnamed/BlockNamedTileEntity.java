package unnamed;

/**
 * Container block that opens like a chest and takes the display name
 * of the item stack it was placed from.
 */
public class BlockNamedTileEntity extends BlockContainer {

    public BlockNamedTileEntity() {
        super(Material.IRON, MapColor.STONE);
        this.setHardness(3.0F);
        this.setStepSound(SoundType.METAL);
    }

    @Override
    public TileEntity createTileEntity(World worldIn, int meta) {
        return new TileEntityContainer();
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, IBlockState state, PlayerBase playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        // On the client the click is claimed without opening anything. The chest GUI is opened on
        // the server side.
        if (worldIn.isRemote) {
            return true;
        }

        TileEntity tileEntity = worldIn.getTileEntity(pos);
        // Any other tile entity at this position is ignored, but the click is still consumed.
        if (tileEntity instanceof TileEntityContainer) {
            playerIn.displayGUIChest((TileEntityContainer) tileEntity);
            playerIn.addStat(StatList.CHEST_OPENED);
        }

        return true;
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
    public int getRenderType() {
        return 3;
    }

    @Override
    public void onBlockPlacedBy(World worldIn, BlockPos pos, IBlockState state, Entity placer, ItemStack stack) {
        super.onBlockPlacedBy(worldIn, pos, state, placer, stack);

        // Only a renamed stack sets a name. Otherwise the tile entity keeps its own.
        if (stack.hasDisplayName()) {
            TileEntity tileEntity = worldIn.getTileEntity(pos);
            if (tileEntity instanceof TileEntityContainer) {
                ((TileEntityContainer) tileEntity).setName(stack.getDisplayName());
            }
        }
    }

    @Override
    public void onNeighborBlockChange(World worldIn, BlockPos pos, IBlockState state, Block block) {
        TileEntity tileEntity = worldIn.getTileEntity(pos);
        // Any neighbour change marks the contents dirty and queues block event 1 with parameter 0.
        if (tileEntity instanceof TileEntityContainer) {
            ((TileEntityContainer) tileEntity).markDirty();
            worldIn.addBlockEvent(pos, this, 1, 0);
        }
    }

    @Override
    public EnumWorldBlockLayer getRenderLayer() {
        return EnumWorldBlockLayer.CUTOUT;
    }

    /**
     * Schedules an off-thread scan of the column below a position for chests.
     *
     * @param world the world object where the block is
     * @param pos   the position the scan starts below
     */
    public static void scheduleColumnCheck(World world, BlockPos pos) {
        // The scan runs on the server pool rather than the calling thread. Chests it finds come
        // back through the world's scheduled tasks.
        ThreadPools.SERVER_POOL.submit(new ColumnScanTask(world, pos));
    }
}
