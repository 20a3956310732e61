// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public record Level(Map<BlockPos, BlockState> states) {
    public BlockState m_8055_(BlockPos pos) {
        // Minecraft gives an air state for a position with no block, but this stub returns null
        // for any position missing from the map.
        return states.get(pos);
    }
}
