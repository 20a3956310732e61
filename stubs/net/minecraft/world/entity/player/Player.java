// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.UUID;

public class Player {
    private final UUID id = UUID.randomUUID();

    public UUID m_20148_() {
        return id;
    }
}
