package unnamed;

/**
 * Scheduled on the world: updates the chest's tile entity at a position
 * and fires its block event.
 */
class ColumnClearTask implements Runnable {
    final ColumnScanTask parent;
    private final World world;
    private final BlockPos pos;

    ColumnClearTask(ColumnScanTask parent, World world, BlockPos pos) {
        this.parent = parent;
        this.world = world;
        this.pos = pos;
    }

    @Override
    public void run() {
        // Runs from the world's scheduled tasks. The tile entity is checked again because the
        // block may have changed since the scan.
        TileEntity tileEntity = world.getTileEntity(pos);
        if (tileEntity instanceof TileEntityContainer) {
            ((TileEntityContainer) tileEntity).markDirty();
            world.addBlockEvent(pos, Blocks.CHEST, 1, 0);
        }
    }
}
