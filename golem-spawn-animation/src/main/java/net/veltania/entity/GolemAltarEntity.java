/*
 * A motionless entity that cannot be picked, pushed, damaged or exploded; it plays a short timed
 * sequence of sounds and particles, then spawns an iron or snow golem at its block position and
 * removes itself. The IRON, JACK_O_LANTERN and FACING values are synced so that clients can show
 * the right variant. On clients, tick only keeps animationState running. On the server, tick
 * counts animationTick and hands off to tickIron or tickSnow. Each of those fires effects at fixed
 * tick numbers and ends with finishIron at 24 or finishSnow at 10. animationTick and the
 * advancement flag are saved, so an altar reloaded mid-sequence picks up where it stopped.
 */
package net.veltania.entity;

import net.veltania.VeltaNiaMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class GolemAltarEntity extends Entity {
    /**
     * Facing codes run from 0 to 3. setFacing clamps into FACING_Z..FACING_MIN_X, so these must
     * stay consecutive with FACING_Z lowest and FACING_MIN_X highest.
     */
    public static final int FACING_Z = 0;
    public static final int FACING_MIN_Z = 1;
    public static final int FACING_X = 2;
    public static final int FACING_MIN_X = 3;

    /**
     * Synced values, defined with their defaults in defineSynchedData. IRON also chooses between
     * the iron and snow timelines on the server.
     */
    private static final EntityDataAccessor<Boolean> IRON =
            SynchedEntityData.defineId(GolemAltarEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> JACK_O_LANTERN =
            SynchedEntityData.defineId(GolemAltarEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> FACING =
            SynchedEntityData.defineId(GolemAltarEntity.class, EntityDataSerializers.INT);

    /**
     * Driven only on the client side of tick. The server never starts it.
     */
    public final AnimationState animationState = new AnimationState();

    /**
     * Server-only tick counter, restored from save. The switch cases test exact values, so it must
     * rise by one per tick for each event to fire exactly once.
     */
    private int animationTick;
    /**
     * Read only in finishIron, where it decides whether the advancement trigger runs for the
     * spawned iron golem.
     */
    private boolean awardIronGolemAdvancement;

    public GolemAltarEntity(EntityType<? extends GolemAltarEntity> type, Level level) {
        super(type, level);
        // With no physics, no gravity and motion zeroed each tick, the altar stays fixed where the
        // golem will appear.
        noPhysics = true;
        setNoGravity(true);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(IRON, false);
        builder.define(JACK_O_LANTERN, false);
        builder.define(FACING, FACING_Z);
    }

    public boolean isIron() {
        return entityData.get(IRON);
    }

    public void setIron(boolean iron) {
        entityData.set(IRON, iron);
    }

    public boolean isJackOLantern() {
        return entityData.get(JACK_O_LANTERN);
    }

    public void setJackOLantern(boolean jackOLantern) {
        entityData.set(JACK_O_LANTERN, jackOLantern);
    }

    public int getFacing() {
        return entityData.get(FACING);
    }

    public void setFacing(int facing) {
        // Out-of-range input is clamped rather than rejected: 7 becomes FACING_MIN_X (3) and -2
        // becomes FACING_Z (0).
        entityData.set(FACING, Math.max(FACING_Z, Math.min(FACING_MIN_X, facing)));
    }

    public void setAwardIronGolemAdvancement(boolean awardIronGolemAdvancement) {
        this.awardIronGolemAdvancement = awardIronGolemAdvancement;
    }

    @Override
    public void tick() {
        super.tick();
        setDeltaMovement(0.0D, 0.0D, 0.0D);

        // The early return keeps the counter and golem spawning on the server, so each altar
        // spawns at most one golem.
        if (level().isClientSide()) {
            // Passing true starts the state on the first client tick, using that tickCount as its
            // start, and then leaves it running.
            animationState.animateWhen(true, tickCount);
            return;
        }

        // The counter is incremented before dispatch, so the first server tick sees 1 and the case
        // for 2 fires on the second tick.
        animationTick++;

        if (isIron()) {
            tickIron();
        } else {
            tickSnow();
        }
    }

    private void tickIron() {
        // Iron timeline: rumble at tick 2, hurt sound and iron-block break effects at 22, golem
        // spawn at 24.
        switch (animationTick) {
            // A null player means the sound is sent to nearby players without excluding anyone.
            // The volume of 3.0 lets it carry further than the hurt sound.
            case 2 -> level().playSound(null, blockPosition().above(2), VeltaNiaMod.IRON_RUMBLE, SoundSource.NEUTRAL, 3.0F, 1.0F);
            case 22 -> {
                level().playSound(null, blockPosition().above(2), SoundEvents.IRON_GOLEM_HURT, SoundSource.NEUTRAL, 1.0F, 1.0F);
                // Break effects at the base and one and two blocks up cover the three-block-tall
                // body.
                breakParticles(blockPosition().above());
                breakParticles(blockPosition());
                breakParticles(blockPosition().above(2));
            }
            case 24 -> finishIron();
            default -> {
            }
        }
    }

    private void tickSnow() {
        // sendParticles is only available on ServerLevel; on any other level this tick does
        // nothing.
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Snow timeline: small bursts and a fall sound at tick 4, a large burst and the altar
        // sound at 7, spawn at 10.
        switch (animationTick) {
            case 4 -> {
                level().playSound(null, blockPosition().above(2), SoundEvents.POWDER_SNOW_FALL, SoundSource.NEUTRAL, 1.0F, 1.0F);
                // Two bursts of 30, one centred a block up and one at the base with a taller
                // vertical spread of 1.0.
                serverLevel.sendParticles(ParticleTypes.ITEM_SNOWBALL, getX() + 0.4D, getY() + 1.0D, getZ() + 0.4D, 30, 0.5D, 0.5D, 0.5D, 0.4D);
                serverLevel.sendParticles(ParticleTypes.ITEM_SNOWBALL, getX() + 0.4D, getY(), getZ() + 0.4D, 30, 0.5D, 1.0D, 0.5D, 0.4D);
            }
            case 7 -> {
                // The largest burst: 140 particles with a wider spread and a speed of 1.3.
                serverLevel.sendParticles(ParticleTypes.ITEM_SNOWBALL, getX() + 0.4D, getY() + 1.0D, getZ() + 0.4D, 140, 0.8D, 0.8D, 0.8D, 1.3D);
                level().playSound(null, blockPosition().above(2), VeltaNiaMod.SNOW_ALTAR, SoundSource.NEUTRAL, 1.0F, 1.0F);
            }
            case 10 -> finishSnow(serverLevel);
            default -> {
            }
        }
    }

    private void breakParticles(BlockPos pos) {
        // Plays the block-break particles and sound for the given block state
        level().levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, pos, Block.getId(Blocks.IRON_BLOCK.defaultBlockState()));
    }

    private void finishIron() {
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Sends a stop for the rumble started at tick 2 to every player in this level, not only
        // those nearby.
        for (ServerPlayer player : serverLevel.players()) {
            player.connection.send(new ClientboundStopSoundPacket(VeltaNiaMod.id("iron_rumble"), SoundSource.NEUTRAL));
        }

        // spawn may return null. In that case no flag or advancement is applied, but the altar is
        // still discarded below.
        IronGolem golem = EntityTypes.IRON_GOLEM.spawn(serverLevel, blockPosition(), EntitySpawnReason.MOB_SUMMONED);
        if (golem != null) {
            golem.setPlayerCreated(true);

            if (awardIronGolemAdvancement) {
                VeltaNiaMod.triggerIronGolemAdvancement(serverLevel, golem);
            }
        }

        discard();
    }

    private void finishSnow(ServerLevel serverLevel) {
        // The spawn result is ignored, so the altar is removed even if no snow golem appeared.
        EntityTypes.SNOW_GOLEM.spawn(serverLevel, blockPosition(), EntitySpawnReason.MOB_SUMMONED);

        discard();
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        // Missing keys default to tick 0, which replays the whole sequence, and to FACING_Z. A
        // saved facing outside 0..3 is clamped by setFacing.
        animationTick = input.getIntOr("AnimationTick", 0);
        awardIronGolemAdvancement = input.getBooleanOr("AwardAdvancement", false);
        setIron(input.getBooleanOr("Iron", false));
        setJackOLantern(input.getBooleanOr("JackOLantern", false));
        setFacing(input.getIntOr("Facing", FACING_Z));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        // Keys must match those read in readAdditionalSaveData, or a reload falls back to the
        // defaults.
        output.putInt("AnimationTick", animationTick);
        output.putBoolean("AwardAdvancement", awardIronGolemAdvancement);
        output.putBoolean("Iron", isIron());
        output.putBoolean("JackOLantern", isJackOLantern());
        output.putInt("Facing", getFacing());
    }

    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) {
        return new ClientboundAddEntityPacket(this, serverEntity);
    }

    @Override
    public boolean isPickable() {
        // Together with the overrides below, this keeps players, pushing, damage and explosions
        // from moving or removing the altar before its golem spawns.
        return false;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
        return false;
    }

    @Override
    public boolean ignoreExplosion(Explosion explosion) {
        return true;
    }
}
