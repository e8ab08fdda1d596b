package unnamed;

/**
 * Scans the column below a position while it can see the sky and
 * hands every chest found to the world's scheduled tasks.
 */
class ColumnScanTask implements Runnable {

    private final World world;
    private final BlockPos pos;

    ColumnScanTask(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public void run() {
        Chunk chunk = world.getChunkFromBlockCoords(pos);
        // Walks down from just below pos toward y 0. It stops at the first position that cannot
        // see the sky.
        for (int y = pos.getY() - 1; y >= 0; y--) {
            BlockPos check = new BlockPos(pos.getX(), y, pos.getZ());
            if (!chunk.canSeeSky(check)) {
                break;
            }

            if (world.getBlockState(check).getBlock() == Blocks.CHEST) {
                ((WorldServer) world).addScheduledTask(new ColumnClearTask(this, world, check));
            }
        }
    }
}
