// Stand-in for the game's server: hands a player's block attack to AttackBlockCallback and fires SERVER_STOPPING.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public class MinecraftServer {
    /** (h) A player starts to break the block at pos, hitting it with the main hand. */
    public class_1269 startBreakingBlock(class_1657 player, class_2338 pos, class_2350 face) {
        return AttackBlockCallback.EVENT.invoker().interact(player, player.world, class_1268.field_5808, pos, face);
    }

    /** (h) The server stops. */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }
}
