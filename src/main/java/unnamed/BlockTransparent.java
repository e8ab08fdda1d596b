package unnamed;

/**
 * A partly transparent block. Aside from not being a full cube it only
 * implements the 'Can we see the surface of neighbor blocks?' rule.
 */
public class BlockTransparent extends Block {

    private boolean renderSameTypeFaces;

    protected BlockTransparent(Material materialIn, boolean renderSameTypeFacesIn) {
        this(materialIn, renderSameTypeFacesIn, materialIn.getMapColor());
    }

    protected BlockTransparent(Material materialIn, boolean renderSameTypeFacesIn, MapColor mapColorIn) {
        super(materialIn, mapColorIn);
        this.renderSameTypeFaces = renderSameTypeFacesIn;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean shouldSideBeRendered(IBlockAccess worldIn, BlockPos pos, EnumFacing side) {
        IBlockState state = worldIn.getBlockState(pos);
        Block block = state.getBlock();

        // For glass and stained glass, a face is drawn whenever the state one step opposite to
        // side differs. Different stained glass colours therefore keep their shared face.
        if (this == Blocks.GLASS || this == Blocks.STAINED_GLASS) {
            if (worldIn.getBlockState(pos.offset(side.getOpposite())) != state) {
                return true;
            }

            // Identical states of this same block hide the face.
            if (block == this) {
                return false;
            }
        }

        // With renderSameTypeFaces false, faces against the same block are hidden. Otherwise the
        // base rule decides.
        return !this.renderSameTypeFaces && block == this ? false : super.shouldSideBeRendered(worldIn, pos, side);
    }

}
