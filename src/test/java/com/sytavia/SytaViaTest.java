/*
 * Checks that a player who left-clicks a storage block stays mid-mining at the start of a server
 * tick and is reset once the tick ends, while a stone click is left mining. Both tests share one
 * static server, and every expectation depends on the SytaVia created in the static block reacting
 * to the events the server posts.
 */
package com.sytavia;

import static org.junit.Assert.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.TickEvent.Phase;
import org.junit.Test;

public class SytaViaTest {
    /**
     * Because this is static, players from both tests gather in the same online map; each click
     * adds one, and nothing here removes any.
     */
    private static final MinecraftServer server = new MinecraftServer();

    static {
        // Runs once when the class loads, before any test, so the SytaVia exists before the first
        // event is posted.
        new SytaVia();
    }

    /**
     * Its id is "minecraft:barrel", yet the second test expects it to be reset, so the test
     * expects the match to rest on more than the id string.
     */
    static class SophisticatedStorageBarrel extends Block {
        SophisticatedStorageBarrel() {
            super("minecraft:barrel");
        }
    }

    @Test
    public void clickOnStorageIsResetAtTheEndOfTheTick() throws Exception {
        ServerPlayer player = server.click(new Block("sophisticatedstorage:chest"));
        server.tick(Phase.START);
        // A START tick must not reset the player; only the END phase is expected to.
        assertTrue(player.f_8941_.isDestroying());
        server.tick(Phase.END);
        assertFalse(player.f_8941_.isDestroying());
    }

    @Test
    public void matchesStorageBlocksOnly() throws Exception {
        ServerPlayer stone = server.click(new Block("minecraft:stone"));
        ServerPlayer barrel = server.click(new SophisticatedStorageBarrel());
        server.tick(Phase.END);
        assertTrue(stone.f_8941_.isDestroying());
        // After one END tick, the stone clicker keeps mining and the barrel clicker does not.
        assertFalse(barrel.f_8941_.isDestroying());
    }
}
