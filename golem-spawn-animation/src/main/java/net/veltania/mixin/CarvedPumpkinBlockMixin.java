/*
 * Hooks the start of CarvedPumpkinBlock.trySpawnGolem. It passes the level, the position and the
 * vanilla full snow and iron golem patterns to VeltaNiaMod.tryStartAnimation. If that returns
 * true, the vanilla method is cancelled, so no golem spawns there; otherwise vanilla spawning
 * continues unchanged.
 */
package net.veltania.mixin;

import net.veltania.VeltaNiaMod;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.state.pattern.BlockPattern;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CarvedPumpkinBlock.class)
public abstract class CarvedPumpkinBlockMixin {
    /**
     * Mixin links these bodies to the target's private pattern getters. The throw is reached only
     * if the mixin was never applied.
     */
    @Shadow
    private BlockPattern getOrCreateSnowGolemFull() {
        throw new AssertionError("Mixin shadow was not transformed");
    }

    @Shadow
    private BlockPattern getOrCreateIronGolemFull() {
        throw new AssertionError("Mixin shadow was not transformed");
    }

    @Inject(method = "trySpawnGolem", at = @At("HEAD"), cancellable = true)
    private void veltaNia$replaceVanillaSpawn(Level level, BlockPos pos, CallbackInfo callbackInfo) {
        if (VeltaNiaMod.tryStartAnimation(level, pos, this.getOrCreateSnowGolemFull(), this.getOrCreateIronGolemFull())) {
            callbackInfo.cancel();
        }
    }
}
