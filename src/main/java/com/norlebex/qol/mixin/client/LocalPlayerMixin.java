/*
 * Forces the local player into the field_18079 pose whenever CrawlHandler.shouldCrawl() is true,
 * applied at the end of method_5773 so it overrides any pose set earlier in that call.
 */
package com.norlebex.qol.mixin.client;

import com.norlebex.qol.feature.CrawlHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4050;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class LocalPlayerMixin {

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void qol$enforceCrawlPose(CallbackInfo ci) {
        class_746 self = (class_746) (Object) this;

        if (CrawlHandler.shouldCrawl()) {
            // Leave real swimming in water untouched
            if (self.method_5799() && self.method_5681()) {
                return;
            }

            self.method_18380(class_4050.field_18079);
            self.method_5796(true);
        }
    }
}
