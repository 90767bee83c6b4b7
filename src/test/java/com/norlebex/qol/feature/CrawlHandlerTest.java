/*
 * Checks that holding key code 67 for two ticks puts the player into pose field_18079 and makes
 * the dimensions it reports for the standing pose field_18076 0.6 high. Releasing the key restores
 * pose field_18076 and a height of 1.8. A second player built on the same world, or this player
 * while crawlEnabled is false, keeps 1.8.
 */
package com.norlebex.qol.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norlebex.qol.config.QoLConfig;

import net.minecraft.class_310;
import net.minecraft.class_4050;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Holding C on the stand-in client. */
class CrawlHandlerTest {
    private class_310 client;
    private class_746 player;

    @BeforeEach
    void start() throws Exception {
        client = Main.start();
        player = client.field_1724;
    }

    private void holdCrawlKey(boolean down) {
        client.key(67, down);
        client.tick();
        client.tick();
    }

    private float standingHeight(class_746 of) {
        return of.method_18377(class_4050.field_18076).height();
    }

    @Test
    void holdingTheKeyCrawlsAndReleasingItStands() {
        holdCrawlKey(true);
        assertEquals(class_4050.field_18079, player.method_18376());
        assertEquals(0.6f, standingHeight(player));
        holdCrawlKey(false);
        assertEquals(class_4050.field_18076, player.method_18376());
        assertEquals(1.8f, standingHeight(player));
    }

    @Test
    void otherPlayersAndDisabledCrawlKeepNormalDimensions() {
        holdCrawlKey(true);
        assertEquals(1.8f, standingHeight(new class_746(client.field_1687)));
        QoLConfig.get().crawlEnabled = false;
        try {
            assertEquals(1.8f, standingHeight(player));
        } finally {
            // The config is restored and the key released in finally, so a failed assertion leaves
            // neither crawl off nor the key held for later tests.
            QoLConfig.get().crawlEnabled = true;
            holdCrawlKey(false);
        }
    }
}
