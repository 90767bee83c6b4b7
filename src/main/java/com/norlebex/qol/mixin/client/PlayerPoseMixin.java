/*
 * While CrawlHandler.shouldCrawl() is true, returns the field_18079 size for whatever pose is
 * asked of the local player; every other player and class_1657 instance keeps the normal result.
 */
package com.norlebex.qol.mixin.client;

import com.norlebex.qol.feature.CrawlHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public abstract class PlayerPoseMixin {

    @Inject(method = "method_18377", at = @At("HEAD"), cancellable = true)
    private void qol$forceCrawlDimensions(class_4050 pose, CallbackInfoReturnable<class_4048> cir) {
        class_1657 self = (class_1657) (Object) this;

        if (!(self instanceof class_746)) {
            return;
        }

        class_310 mc = class_310.method_1551();
        // Only the instance held in mc.field_1724 is changed, not any other class_746 object.
        if (mc.field_1724 != self) {
            return;
        }

        if (CrawlHandler.shouldCrawl() && pose != class_4050.field_18079) {
            // The inner call passes field_18079, so it fails the pose check above and falls
            // through to the normal method, with no deeper recursion.
            cir.setReturnValue(self.method_18377(class_4050.field_18079));
        }
    }

    @Inject(method = "method_7318", at = @At("TAIL"))
    private void qol$updateCrawlPose(CallbackInfo ci) {
    }
}
