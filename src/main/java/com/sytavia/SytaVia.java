/*
 * When a server-side player left-clicks a block whose class name or string matches a storage name,
 * the player's UUID is queued in a static set that both event handlers share. At the end of the
 * next server tick, a private boolean on that player's game mode object is set to false through a
 * field found by reflection. The constructor registers both handlers and resolves the field. If
 * the field cannot be found, it stays null and both handlers return early.
 */
package com.sytavia;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("sytavia")
public class SytaVia {
    private static final Logger LOGGER = LogManager.getLogger();

    // UUIDs of players whose mining state is reset on the next server tick
    private static final Set<UUID> playersToFix = new HashSet<>();

    // Cached reflected field, stays null if it could not be found
    private static Field isDestroyingBlockField = null;

    public SytaVia() {
        // Registration must happen so both @SubscribeEvent methods receive Forge events.
        MinecraftForge.EVENT_BUS.register(this);

        // Try to get the field with multiple possible names
        try {
            // The second name is tried only when this lookup throws. If both fail, the field stays
            // null.
            isDestroyingBlockField = ServerPlayerGameMode.class.getDeclaredField("f_9249_");
            // Needed because setBoolean on a non-public field would otherwise throw
            // IllegalAccessException.
            isDestroyingBlockField.setAccessible(true);
            LOGGER.info("SytaVia loaded successfully");
        } catch (NoSuchFieldException e) {
            try {
                // Fallback to non-obfuscated name (in dev environment)
                isDestroyingBlockField = ServerPlayerGameMode.class.getDeclaredField("isDestroyingBlock");
                isDestroyingBlockField.setAccessible(true);
                LOGGER.info("SytaVia loaded successfully (dev environment)");
            } catch (NoSuchFieldException e2) {
                LOGGER.error("SytaVia failed to initialize - could not find isDestroyingBlock field");
            }
        }
    }

    /**
     * Runs after handlers of higher priority.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onLeftClick(PlayerInteractEvent.LeftClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        if (isDestroyingBlockField == null) return;

        Block block = event.getLevel().m_8055_(event.getPos()).m_60734_();

        // The set ignores repeat clicks, so each player is reset at most once per tick.
        if (isSophisticatedStorageBlock(block)) {
            playersToFix.add(serverPlayer.m_20148_());
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Server tick events fire in both START and END phases, so this filter makes the reset run
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (playersToFix.isEmpty() || isDestroyingBlockField == null) return;

        // Ids are collected here and removed after the loop, because removing during iteration of
        // a HashSet would throw ConcurrentModificationException.
        Set<UUID> processed = new HashSet<>();

        for (UUID playerId : playersToFix) {
            ServerPlayer player = event.getServer().m_6846_().m_11259_(playerId);
            // An id whose lookup returns null is still dropped below and is not retried.
            if (player != null) {
                try {
                    // Directly reset the private field using cached reflection
                    isDestroyingBlockField.setBoolean(player.f_8941_, false);
                } catch (Exception e) {
                    // A failure is logged and the loop continues. The id is still removed, so the
                    // player is not retried.
                    LOGGER.error("Failed to fix mining state for player: {}", e.getMessage());
                }
            }
            processed.add(playerId);
        }

        playersToFix.removeAll(processed);
    }

    /**
     * Matches on substrings only: the class name in either casing, or the block's toString in
     * lower case.
     */
    private boolean isSophisticatedStorageBlock(Block block) {
        String blockClass = block.getClass().getName();
        String blockString = block.toString();
        return blockClass.contains("sophisticatedstorage") ||
                blockClass.contains("SophisticatedStorage") ||
                blockString.contains("sophisticatedstorage");
    }
}
