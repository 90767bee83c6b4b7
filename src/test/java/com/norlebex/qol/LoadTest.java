/*
 * Starts the game through Main.start and checks what the loader did. Each of the four target
 * classes must declare a method merged from its matching com.norlebex.qol.mixin.client mixin. The
 * agent must have recorded no failed transformations. A binding named key.qol.crawl must be
 * registered on code 67 and translate to Crawl.
 */
package com.norlebex.qol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;

import net.fabricmc.loader.impl.MixinAgent;
import net.minecraft.class_1074;
import net.minecraft.class_1657;
import net.minecraft.class_304;
import net.minecraft.class_476;
import net.minecraft.class_490;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class LoadTest {
    @Test
    void loaderAppliesTheFourMixinsAndRunsTheEntrypoints() throws Exception {
        Main.start();
        Map<Class<?>, String> mixins = Map.of(class_476.class, "ContainerScreenMixin", class_490.class, "InventoryScreenMixin",
                class_746.class, "LocalPlayerMixin", class_1657.class, "PlayerPoseMixin");
        // Mixin marks every method it copies into a target with MixinMerged, so a target with no
        // such method from the named mixin means that mixin did not apply; the mixin name is the
        // failure message.
        mixins.forEach((target, mixin) -> assertTrue(Arrays.stream(target.getDeclaredMethods())
                .map(method -> method.getAnnotation(MixinMerged.class))
                .anyMatch(merged -> merged != null && merged.mixin().equals("com.norlebex.qol.mixin.client." + mixin)), mixin));
        assertEquals(0, MixinAgent.FAILURES.size(), MixinAgent.FAILURES.toString());

        class_304 crawlKey = class_304.ALL.stream().filter(key -> key.method_1431().equals("key.qol.crawl")).findFirst().orElseThrow();
        assertEquals(67, crawlKey.code);
        assertEquals("Crawl", class_1074.method_4662(crawlKey.method_1431()));
    }
}
