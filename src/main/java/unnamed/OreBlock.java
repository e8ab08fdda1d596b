/*
 * Rock block with stone step sound that, by the shown overrides, drops coal in a fixed count of
 * three.
 */
package unnamed;

import java.util.Random;

public class OreBlock extends Block {


    public OreBlock() {
        super(Material.ROCK);

        this.setStepSound(SoundType.STONE);
    }

    @Override
    public int quantityDropped(Random random) {
        return 3;
    }

    @Override
    public Item getItemDropped(IBlockState state, Random rand, int fortune) {
        return Items.COAL;
    }


}
