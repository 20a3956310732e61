// Stand-in for the Minecraft server; main plays a click and a tick per block id.
package net.minecraft.server;

import java.util.Map;

import com.sytavia.SytaVia;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class MinecraftServer {
    private final PlayerList players = new PlayerList();

    public PlayerList m_6846_() {
        return players;
    }

    public void tick(TickEvent.Phase phase) throws Exception {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase, this));
    }

    /**
     * The real server has no such method and takes clicks from clients; this stub makes a new
     * player already mid-mining and a one-block level at 0, 64, 0.
     */
    public ServerPlayer click(Block block) throws Exception {
        ServerPlayer player = new ServerPlayer();
        player.f_8941_.startDestroying();
        players.online.put(player.m_20148_(), player);
        BlockPos pos = new BlockPos(0, 64, 0);
        Level level = new Level(Map.of(pos, new BlockState(block)));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, level, pos));
        return player;
    }

    public static void main(String[] args) throws Exception {
        new SytaVia();
        MinecraftServer server = new MinecraftServer();
        for (String id : args) {
            ServerPlayer player = server.click(new Block(id));
            server.tick(TickEvent.Phase.END);
            System.out.println(id + (player.f_8941_.isDestroying() ? " still mining" : " reset"));
        }
    }
}
