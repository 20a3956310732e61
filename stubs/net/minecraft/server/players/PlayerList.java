// Stand-in for Minecraft.
package net.minecraft.server.players;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    /**
     * This map is public only in this stub, so that click can add players directly.
     */
    public final Map<UUID, ServerPlayer> online = new HashMap<>();

    public ServerPlayer m_11259_(UUID id) {
        return online.get(id);
    }
}
