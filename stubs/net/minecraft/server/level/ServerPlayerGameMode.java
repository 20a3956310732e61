// Stand-in for Minecraft.
package net.minecraft.server.level;

public class ServerPlayerGameMode {
    private boolean f_9249_;

    public void startDestroying() {
        f_9249_ = true;
    }

    public boolean isDestroying() {
        return f_9249_;
    }
}
