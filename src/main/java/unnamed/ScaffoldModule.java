package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

public class ScaffoldModule extends Module {
    private BlockPos targetPos;
    private EnumFacing targetFacing;
    private boolean placing = false;
    private DelayTimer placeTimer = new DelayTimer();
    private DelayTimer towerTimer = new DelayTimer();
    private boolean sneakSent;
    private float[] rotations;
    private static List safeBlocks;

    public ScaffoldModule() {
        super("Scaffold", Category.World);
        this.addSetting(new Setting("MinDelay", this, 0, 0, 20, true));
        this.addSetting(new Setting("MaxDelay", this, 0, 0, 20, true));
        this.addSetting(new Setting("Expand", this, 0, 0, 5, false));
        this.addSetting(new Setting("Tower", this, false));
        addSetting(new Setting("TowerMode", this, "NCP", ListUtil.toArrayList("NCP", "Timer")));
        this.addSetting(new Setting("Silent", this, true));
        this.addSetting(new Setting("Corners", this, true));
        this.addSetting(new Setting("KeepRotation", this, false));
        this.addSetting(new Setting("Sneak", this, false));
        this.addSetting(new Setting("SilentSneak", this, false));
        this.addSetting(new Setting("Slow", this, false));
        this.addSetting(new Setting("Safewalk", this, true));
        this.addSetting(new Setting("ESP", this, true));
        this.addSetting(new Setting("NoSwing", this, false));
        ScaffoldModule.safeBlocks = Arrays.asList(Blocks.anvil.getUnlocalizedName(), Blocks.trappedChest.getUnlocalizedName(),
                Blocks.chest.getUnlocalizedName(), Blocks.enderChest.getUnlocalizedName(), Blocks.enchantingTable.getUnlocalizedName());
    }

    @Subscribe
    public void onUpdate(MotionEvent e) {
    	this.mc.timer.timerSpeed = 1.0f;
        final Random random = new Random();
        final int min = (int) this.getSetting("MinDelay").getSliderValue();
        final int max = (int) this.getSetting("MaxDelay").getSliderValue();
        int delay = 0;
        if (max != min) {
            delay = Math.abs(random.nextInt(Math.abs(max - min)) + Math.min(min, max));
        }
        if (max == min) {
            delay = max;
        }
        if(getSetting("Slow").bool() && mc.player.isSprinting())
    		MotionUtil.setSpeed(0.05D);
        if(getSetting("SilentSneak").bool()) {
        if(this.placing) {
        	if(sneakSent) {
        		sneakSent = false;
        		mc.player.connection.sendPacket(new SneakingStatusPacket(mc.player, PlayerAction.START_SNEAKING));
        	}
            if(mc.player.isMoving()) {
            MotionUtil.setSpeed(0.05D);
                }
           }else {
        	   if(!sneakSent) {
        	   sneakSent = true;
        		mc.player.connection.sendPacket(new SneakingStatusPacket(mc.player, PlayerAction.STOP_SNEAKING));
           }
          }
         }
        if(getSetting("Sneak").bool()) {
        	if(this.placing) {
        	this.mc.gameSettings.keyBindSneak.pressed = true;
        	}else {
        	this.mc.gameSettings.keyBindSneak.pressed = false;
        	}
       }
        switch (e.phase) {
            case PRE:
                this.targetPos = null;
                this.targetFacing = null;
                this.placing = false;
                BlockPos targetPosition = new BlockPos(this.mc.player.posX, this.mc.player.posY - 1.0, this.mc.player.posZ);
                if(!this.mc.player.onGround || this.mc.gameSettings.keyBindJump.pressed) {
                }else  {
                	if(getSetting("Expand").getSliderValue() == 0) {
                		
                    }else {
                    	targetPosition = new BlockPos(
                                this.mc.player.posX + -MathHelper.sin(MotionUtil.getStrafeYaw()) * this.getSetting("Expand")
                                        .getSliderValue(),
                                this.mc.player.posY - 1.0,
                                this.mc.player.posZ + MathHelper.cos(MotionUtil.getStrafeYaw()) * this.getSetting("Expand")
                                        .getSliderValue());
                    }
                }
                if (this.mc.world.getBlockState(targetPosition).getBlock()
                        .getMaterial().isReplaceable()) {
                    this.updateTarget(targetPosition);
                    if (this.targetPos != null) {
                        this.rotations = RotationUtil.getRotationsTo(this.targetPos.getX(), this.targetPos.getY(),
                                this.targetPos.getZ(), this.targetFacing);
                        e.yaw = this.rotations[0];
                        e.pitch = Math.min(90.0f, this.rotations[1] + 9.0f);
                        this.placing = true;
                    }
                } else {
                    this.placeTimer.reset();
                    if (this.getSetting("KeepRotation").bool() && this.rotations != null) {
                        e.yaw = this.rotations[0];
                        e.pitch = Math.min(90.0f, this.rotations[1] + 9.0f);
                    }
                }
                break;
            case POST:
                if (this.targetPos != null) {
                    boolean canPlace = false;
                    int lastSlot = -1;
                    int slot = -1;
                    if (this.getSetting("Silent").bool()) {
                        for (int i = 0; i < 9; ++i) {
                            final ItemStack stack = (this.mc.player.inventory.getStackInSlot(i) != null)
                                    ? this.mc.player.inventory.getStackInSlot(i) : null;
                            if (stack != null && !isSafeBlock(stack) && stack.getItem() != null
                                    && stack.getItem() instanceof ItemBlock) {
                                slot = i;
                            }
                        }
                        if (slot == -1) {
                            return;
                        }
                        lastSlot = this.mc.player.inventory.currentItem;
                        this.mc.player.connection.sendPacket(new HeldSlotPacket(slot));
                        this.mc.player.inventory.currentItem = slot;
                        canPlace = true;
                    } else if (this.mc.player.getHeldItem() != null && this.mc.player.getHeldItem().getItem() != null
                            && this.mc.player.getHeldItem().getItem() instanceof ItemBlock) {
                        canPlace = true;
                    }
                    if (canPlace) {
                        if (this.placeTimer.hasPassed(
                                this.mc.world
                                        .getBlockState(new BlockPos(this.mc.player.posX, this.mc.player.posY - 2.0,
                                                this.mc.player.posZ))
                                        .getBlock().getMaterial().isReplaceable()
                                                ? (delay * 100L) : 0L)
                                && this.mc.playerController.onPlayerRightClick(this.mc.player, this.mc.world,
                                        this.mc.player.getHeldItem(), this.targetPos, this.targetFacing,
                                        new Vec3(this.targetPos.getX(), this.targetPos.getY(), this.targetPos.getZ()))) {
                            this.placeTimer.setTime(0L);
                            if (getSetting("NoSwing").bool()) {
                            	this.mc.player.connection.sendPacket(new UseItemPacket());
                            }else {
                            	this.mc.player.swingItem();
                            }
                        }
                        if (this.getSetting("Silent").bool() && lastSlot != -1) {
                            this.mc.player.connection.sendPacket(new HeldSlotPacket(lastSlot));
                            this.mc.player.inventory.currentItem = lastSlot;
                        }
                        if (this.getSetting("Tower").bool()) {
                            switch (getSetting("TowerMode").getStringValue()) {
                            case "NCP": {
                            	if(this.mc.gameSettings.keyBindJump.pressed) {
                            		MotionUtil.setSpeed(0.00D);
                            	if (!this.mc.world
                                        .getBlockState(new BlockPos(this.mc.player.posX, this.mc.player.posY - 1.0, this.mc.player.posZ))
                                        .getBlock().getMaterial().isReplaceable()) {
                                    this.mc.player.motionY = 0.42;
                                    if(towerTimer.hasPassed(1200)) {
                                    this.mc.player.motionY = -0.28;
                                    towerTimer.reset();
                                    }
                                }
                            	}
                            break;
                           }
                            }
                        }
                    }
                }
                if (this.getSetting("Tower").bool()) {
                    switch (getSetting("TowerMode").getStringValue()) {
                    case "Timer": {
                       if(this.mc.gameSettings.keyBindJump.pressed) {
                    	   MotionUtil.setSpeed(0.00D);
                      		 this.mc.timer.timerSpeed = 1.5f;
                      		 }
                         	}
                       break;
                    }
                }
                break;
        }
    }

    @Override
    public void onEnable() {
    	this.mc.timer.timerSpeed = 1.0f;
        super.onEnable();
        this.placeTimer.reset();
    }

    @Override
    public void onDisable() {
        super.onDisable();
        this.mc.timer.timerSpeed = 1.0f;
        if (getSetting("Sneak").bool()) {
            this.mc.gameSettings.keyBindSneak.pressed = false;
        }
        this.mc.player.connection.sendPacket(new SneakingStatusPacket(this.mc.player, PlayerAction.STOP_SNEAKING));
    }

    public static boolean isSafeBlock(final ItemStack stack) {
        return ScaffoldModule.safeBlocks.contains(stack.getUnlocalizedName());
    }

    private void updateTarget(final BlockPos targetPosition) {
        if (!this.mc.world.getBlockState(targetPosition.add(0, -1, 0)).getBlock().getMaterial().isReplaceable()) {
            this.targetPos = targetPosition.add(0, -1, 0);
            this.targetFacing = EnumFacing.UP;
        } else if (!this.mc.world.getBlockState(targetPosition.add(-1, 0, 0)).getBlock().getMaterial().isReplaceable()) {
            this.targetPos = targetPosition.add(-1, 0, 0);
            this.targetFacing = EnumFacing.EAST;
        } else if (!this.mc.world.getBlockState(targetPosition.add(1, 0, 0)).getBlock().getMaterial().isReplaceable()) {
            this.targetPos = targetPosition.add(1, 0, 0);
            this.targetFacing = EnumFacing.WEST;
        } else if (!this.mc.world.getBlockState(targetPosition.add(0, 0, -1)).getBlock().getMaterial().isReplaceable()) {
            this.targetPos = targetPosition.add(0, 0, -1);
            this.targetFacing = EnumFacing.SOUTH;
        } else if (!this.mc.world.getBlockState(targetPosition.add(0, 0, 1)).getBlock().getMaterial().isReplaceable()) {
            this.targetPos = targetPosition.add(0, 0, 1);
            this.targetFacing = EnumFacing.NORTH;
        } else if (!this.mc.world.getBlockState(targetPosition.add(-1, 0, 1)).getBlock().getMaterial().isReplaceable()
                && this.getSetting("Corners").bool()) {
            this.targetPos = targetPosition.add(-1, 0, 1);
            this.targetFacing = EnumFacing.EAST;
        } else if (!this.mc.world.getBlockState(targetPosition.add(-1, 0, -1)).getBlock().getMaterial().isReplaceable()
                && this.getSetting("Corners").bool()) {
            this.targetPos = targetPosition.add(-1, 0, -1);
            this.targetFacing = EnumFacing.EAST;
        } else if (!this.mc.world.getBlockState(targetPosition.add(1, 0, -1)).getBlock().getMaterial().isReplaceable()
                && this.getSetting("Corners").bool()) {
            this.targetPos = targetPosition.add(1, 0, -1);
            this.targetFacing = EnumFacing.WEST;
        } else if (!this.mc.world.getBlockState(targetPosition.add(1, 0, 1)).getBlock().getMaterial().isReplaceable()
                && this.getSetting("Corners").bool()) {
            this.targetPos = targetPosition.add(1, 0, 1);
            this.targetFacing = EnumFacing.WEST;
        } else {
            this.targetPos = null;
            this.targetFacing = null;
        }
    }

    @Subscribe
    public void onRender(EventRender e) {
        BlockPos targetPosition = null;
        boolean noAir = !this.mc.world.getBlockState(
                new BlockPos(this.mc.player.posX, this.mc.player.posY - 1.0, this.mc.player.posZ)).getBlock()
                        .getMaterial().isReplaceable();
        boolean noJump = !this.mc.gameSettings.keyBindJump.pressed;
        targetPosition = new BlockPos(this.mc.player.posX, this.mc.player.posY - 1.0, this.mc.player.posZ);
        if(!this.mc.player.onGround || this.mc.gameSettings.keyBindJump.pressed) {
        }else  {
        	if(getSetting("Expand").getSliderValue() == 0) {
        		
            }else {
            	targetPosition = new BlockPos(
                        this.mc.player.posX + -MathHelper.sin(MotionUtil.getStrafeYaw()) * (this.getSetting("Expand")
                                .getSliderValue() + 1.0),
                        this.mc.player.posY - 1.0,
                        this.mc.player.posZ + MathHelper.cos(MotionUtil.getStrafeYaw()) * (this.getSetting("Expand")
                                .getSliderValue() + 1.0));
            }
        }
        if (targetPosition != null && this.getSetting("ESP").bool()) {
            GL11.glPushMatrix();
            GL11.glEnable(3042);
            GL11.glEnable(3042);
            GL11.glBlendFunc(770, 771);
            GL11.glEnable(2848);
            GL11.glDisable(3553);
            GL11.glDisable(2929);
            Fonts.minecraft.entityRenderer.setupCameraTransform(Fonts.minecraft.timer.renderPartialTicks, 0);
            Fonts.minecraft.entityRenderer.setupCameraTransform(Fonts.minecraft.timer.renderPartialTicks, 2);
            GL11.glColor4d(1.0, 1.0, 1.0, 1.0);
            BoxRenderer.drawBox(new AxisBox(
                    targetPosition.getX() - RenderManager.renderPosX,
                    targetPosition.getY() + 1 - RenderManager.renderPosY,
                    targetPosition.getZ() - RenderManager.renderPosZ,
                    targetPosition.getX() - RenderManager.renderPosX + 1.0,
                    targetPosition.getY() - RenderManager.renderPosY,
                    targetPosition.getZ() - RenderManager.renderPosZ + 1.0));
            GL11.glDisable(3042);
            GL11.glEnable(3553);
            GL11.glDisable(2848);
            GL11.glDisable(3042);
            GL11.glEnable(2929);
            GL11.glPopMatrix();
        }
    }
}
