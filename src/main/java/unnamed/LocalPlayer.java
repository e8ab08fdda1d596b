package unnamed;

public class LocalPlayer extends Player {
	public final ClientConnection connection;
	private final Input input;
	private double lastSentX;
	private double lastSentY;
	private double lastSentZ;
	public float lastSentYaw;
	public float lastSentPitch;
	private boolean wasSneaking;
	private boolean wasSprinting;
	private int ticksSinceMove;
	private boolean healthReceived;
	private String brand;
	public MovementInput movementInput;
	protected Minecraft client;
	protected int sprintToggleTimer;
	public int sprintTicksLeft;
	public float renderArmYaw;
	public float renderArmPitch;
	public float prevRenderArmYaw;
	public float prevRenderArmPitch;
	private int jumpChargeTicks;
	private float jumpCharge;
	public float portalTime;
	public float prevPortalTime;
	
	public LocalPlayer(Minecraft client, World world, ClientConnection connection, Input input) {
		super(world, connection.getProfile());
		this.connection = connection;
		this.input = input;
		this.client = client;
		fallDistance = 0;
	}

	public boolean isMoving() {
		boolean moving = this.moveStrafe != 0.0F || this.moveForward != 0.0F;
		return moving ? true : false;
	}

	@Override
	public boolean attack(DamageSource source, float amount) {
		return false;
	}

	@Override
	public void heal(float amount) {
	}

	/**
	 * Mounts the entity and starts the mount sound when it is a vehicle.
	 */
	@Override
	public void mountEntity(LivingEntity entity) {
		super.mountEntity(entity);

		if (entity instanceof Vehicle) {
			this.client.getSoundHandler().playSound(new VehicleMount(this, (Vehicle) entity));
		}
	}

	/**
	 * Updates the player once its chunk is loaded and sends input or movement packets.
	 */
	@Override
	public void onUpdate() {
		if (this.world.isBlockLoaded(new BlockPos(this.posX, 0.0D, this.posZ))) {
			EventBus.post(new ReadFailure());

			super.onUpdate();

			if (isRiding()) {
				this.connection.sendPacket(new RotationPacket(rotationYaw, rotationPitch, onGround));
				this.connection.sendPacket(new InputPacket(this.moveForward, this.moveStrafe, this.movementInput.jump, this.movementInput.sneak));
			} else {
				this.sendMovementPackets();
			}
		}
	}

	public void sendMovementPackets() {
		boolean sprinting = isSprinting();
		boolean sneaking = this.isSneaking();
		MotionEvent event = new MotionEvent(UpdatePhase.PRE, posX, this.getBoundingBox().minY, posZ, rotationYaw, rotationPitch, onGround, sprinting, sneaking);
		EventBus.post(event);

		if (event.isCancelled()) {
			return;
		}

		sneaking = event.sneaking;
		sprinting = event.sprinting;

		if (sprinting != this.wasSprinting) {
			if (sprinting) {
				this.connection.sendPacket(new EntityActionPacket(this, EntityAction.START_SPRINTING));
			} else {
				this.connection.sendPacket(new EntityActionPacket(this, EntityAction.STOP_SPRINTING));
			}

			this.wasSprinting = sprinting;
		}

		if (sneaking != this.wasSneaking) {
			if (sneaking) {
				this.connection.sendPacket(new EntityActionPacket(this, EntityAction.START_SNEAKING));
			} else {
				this.connection.sendPacket(new EntityActionPacket(this, EntityAction.STOP_SNEAKING));
			}

			this.wasSneaking = sneaking;
		}

		if (this.isViewEntity()) {
			double xDiff = event.x - this.lastSentX;
			double yDiff = event.y - this.lastSentY;
			double zDiff = event.z - this.lastSentZ;
			double yawDiff = event.yaw - this.lastSentYaw;
			double pitchDiff = event.pitch - this.lastSentPitch;
			boolean moved = xDiff * xDiff + yDiff * yDiff + zDiff * zDiff > 9.0E-4D || ticksSinceMove >= 20;
			boolean rotated = yawDiff != 0.0D || pitchDiff != 0.0D;

			if (this.ridingEntity == null) {
				if (moved && rotated) {
					this.connection.sendPacket(new PositionRotationPacket(event.x, event.y, event.z, event.yaw, event.pitch, event.onGround));
				} else if (moved) {
					this.connection.sendPacket(new MoveEntityPacket(event.x, event.y, event.z, event.onGround));
				} else if (rotated) {
					this.connection.sendPacket(new RotationPacket(event.yaw, event.pitch, event.onGround));
				} else {
					this.connection.sendPacket(new PlayerPacket(event.onGround));
				}
			} else {
				this.connection.sendPacket(new PositionRotationPacket(this.motionX, -999.0D, this.motionZ, event.yaw, event.pitch, event.onGround));
				moved = false;
			}

			++this.ticksSinceMove;

			if (moved) {
				this.lastSentX = event.x;
				this.lastSentY = event.y;
				this.lastSentZ = event.z;
				this.ticksSinceMove = 0;
			}

			if (rotated) {
				this.lastSentYaw = event.yaw;
				this.lastSentPitch = event.pitch;
			}
		}

		EventBus.post(new MotionEvent(UpdatePhase.POST, event.x, event.y, event.z, event.yaw, event.pitch, event.onGround, event.sprinting, event.sneaking));
	}

	@Override
	public ItemEntity dropItem(boolean dropAll) {
		PlayerAction action = dropAll ? PlayerAction.DROP_ALL_ITEMS : PlayerAction.DROP_ITEM;
		this.connection.sendPacket(new PlayerActionPacket(action, BlockPos.ORIGIN, EnumFacing.DOWN));
		return null;
	}

	@Override
	protected void spawnItemEntity(ItemEntity item) {
	}

	public void sendChatMessage(String s) {
		if(s.equalsIgnoreCase(".panic")) {
			Atmosphere.instance.togglePanic();
			return;
		} else if(s.startsWith(Atmosphere.instance.separator) && !Atmosphere.instance.panic) {
			Atmosphere.instance.manager.commands.dispatch(s.substring(1, s.length()));
			return;
		} else
			this.connection.sendPacket(new ChatPacket(s));
	}

	/**
	 * Swings the item the player is holding.
	 */
	@Override
	public void swingItem() {
		super.swingItem();
		this.connection.sendPacket(new UseItemPacket());
	}

	@Override
	public void respawn() {
		this.connection.sendPacket(new ClientCommandPacket(ClientCommand.PERFORM_RESPAWN));
	}

	/**
	 * Lowers the health by the amount unless the player is invulnerable to the source.
	 */
	@Override
	protected void damageEntity(DamageSource source, float amount) {
		if (!this.isInvulnerableTo(source)) {
			this.setHealth(this.getHealth() - amount);
		}
	}

	@Override
	public void closeScreen() {
		this.connection.sendPacket(new CloseWindowPacket(this.openContainer.windowId));
		closeScreenLocally();
	}

	public void closeScreenLocally() {
		this.inventory.setItemStack(null);
		super.closeScreen();
		this.client.displayScreen(null);
	}

	public void updateHealth(float health) {
		if (this.healthReceived) {
			float damage = this.getHealth() - health;

			if (damage <= 0.0F) {
				this.setHealth(health);

				if (damage < 0.0F) {
					this.hurtResistantTime = this.maxHurtResistantTime / 2;
				}
			} else {
				this.lastDamage = damage;
				this.setHealth(this.getHealth());
				this.hurtResistantTime = this.maxHurtResistantTime;
				this.damageEntity(DamageSource.GENERIC, damage);
				this.hurtTime = this.maxHurtTime = 10;
			}
		} else {
			this.setHealth(health);
			this.healthReceived = true;
		}
	}

	@Override
	public void addStat(Stat stat, int amount) {
		if ((stat != null) && stat.independent) {
			super.addStat(stat, amount);
		}
	}

	/**
	 * Sends the player's abilities to the server.
	 */
	@Override
	public void sendPlayerAbilities() {
		this.connection.sendPacket(new PlayerAbilitiesPacket(this.capabilities));
	}

	@Override
	public boolean isControlledLocally() {
		return true;
	}

	protected void sendRidingJump() {
		this.connection.sendPacket(new EntityActionPacket(this, EntityAction.RIDING_JUMP, (int) (this.getJumpCharge() * 100.0F)));
	}

	public void sendOpenInventory() {
		this.connection.sendPacket(new EntityActionPacket(this, EntityAction.OPEN_INVENTORY));
	}

	public void setBrand(String brand){
		this.brand = brand;
	}

	public String getBrand(){
		return this.brand;
	}

	public Input getInput() {
		return input;
	}

	@Override
	public void addChatMessage(ChatComponent message) {
		this.client.ingameGui.getChatGui().addMessage(message);
	}

	/**
	 * Nudges the player out of a solid block toward the nearest free side.
	 */
	@Override
	protected boolean pushOutOfBlocks(double x, double y, double z) {
		if (this.noClip)
			return false;
		BlockPos pos = new BlockPos(x, y, z);
		double xDiff = x - (double) pos.getX();
		double zDiff = z - (double) pos.getZ();
		if (!this.isSafeBlock(pos)) {
			int side = -1;
			double val = 9999.0;
			if (this.isSafeBlock(pos.west()) && xDiff < val) {
				val = xDiff;
				side = 0;
			}
			if (this.isSafeBlock(pos.east()) && 1.0 - xDiff < val) {
				val = 1.0 - xDiff;
				side = 1;
			}
			if (this.isSafeBlock(pos.north()) && zDiff < val) {
				val = zDiff;
				side = 4;
			}
			if (this.isSafeBlock(pos.south()) && 1.0 - zDiff < val) {
				val = 1.0 - zDiff;
				side = 5;
			}
			float offset = 0.1f;
			if (side == 0) {
				this.motionX = -offset;
			}
			if (side == 1) {
				this.motionX = offset;
			}
			if (side == 4) {
				this.motionZ = -offset;
			}
			if (side == 5) {
				this.motionZ = offset;
			}
		}
		return false;
	}

	private boolean isSafeBlock(BlockPos pos) {
		return !this.world.getBlockState(pos).getBlock().isNormalCube()
				&& !this.world.getBlockState(pos.up()).getBlock().isNormalCube();
	}

	@Override
	public void setSprinting(boolean sprinting) {
		Module sfModule = Atmosphere.instance.manager.modules.getModule(ScaffoldModule.class);

		if (sfModule.isEnabled() && sfModule.getSetting("Slow").bool()) {
			if (this.getFlag(3))
				setFlag(3, false);

			return;
		}

		super.setSprinting(sprinting);

		if (sprinting)
			this.sprintTicksLeft = 600;
		else
			this.sprintTicksLeft = 0;
	}

	public void setVisualState(float yaw, int strafe, int forward) {
		this.visualYaw = yaw;
		this.visualStrafe = strafe;
		this.visualForward = forward;
	}

	@Override
	public void addStatusMessage(ChatComponent message) {
		this.client.ingameGui.getChatGui().addMessage(message);
	}

	@Override
	public boolean canUseCommand(int permLevel, String commandName) {
		return permLevel <= 0;
	}

	@Override
	public BlockPos getPosition() {
		return new BlockPos(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5);
	}

	@Override
	public void playSound(String name, float volume, float pitch) {
		this.world.playSound(this.posX, this.posY, this.posZ, name, volume, pitch, false);
	}

	@Override
	public boolean isClientPlayer() {
		return true;
	}

	public boolean isRidingHorse() {
		return this.ridingEntity != null && this.ridingEntity instanceof Horse && ((Horse)this.ridingEntity).canJump();
	}

	public float getJumpCharge() {
		return this.jumpCharge;
	}

	@Override
	public void openSignEditor(SignTileEntity sign) {
		this.client.displayScreen(new SignEditScreen(sign));
	}

	@Override
	public void openCommandBlock(CommandBlockLogic commandBlock) {
		this.client.displayScreen(new CommandBlockScreen(commandBlock));
	}

	@Override
	public void openBook(ItemStack book) {
		if (book.getItem() == Items.WRITABLE_BOOK)
			this.client.displayScreen(new BookScreen(this, book, true));
	}

	@Override
	public void displayInventory(Inventory chestInventory) {
		String s = chestInventory instanceof InteractionObject ? ((InteractionObject)chestInventory).getGuiId() : "minecraft:container";
		if ("minecraft:chest".equals(s))
			this.client.displayScreen(new ChestScreen(this.inventory, chestInventory));
		else if ("minecraft:hopper".equals(s))
			this.client.displayScreen(new HopperScreen(this.inventory, chestInventory));
		else if ("minecraft:furnace".equals(s))
			this.client.displayScreen(new FurnaceScreen(this.inventory, chestInventory));
		else if ("minecraft:brewing_stand".equals(s))
			this.client.displayScreen(new BrewingStandScreen(this.inventory, chestInventory));
		else if ("minecraft:beacon".equals(s))
			this.client.displayScreen(new BeaconScreen(this.inventory, chestInventory));
		else if (!"minecraft:dispenser".equals(s) && !"minecraft:dropper".equals(s))
			this.client.displayScreen(new ChestScreen(this.inventory, chestInventory));
		else
			this.client.displayScreen(new DispenserScreen(this.inventory, chestInventory));
	}

	@Override
	public void displayHorseInventory(Horse horse, Inventory horseInventory) {
		this.client.displayScreen(new HorseInventoryScreen(this.inventory, horseInventory, horse));
	}

	@Override
	public void displayGui(InteractionObject guiOwner) {
		String s = guiOwner.getGuiId();
		if ("minecraft:crafting_table".equals(s))
			this.client.displayScreen(new CraftingScreen(this.inventory, this.world));
		else if ("minecraft:enchanting_table".equals(s))
			this.client.displayScreen(new EnchantmentScreen(this.inventory, this.world, guiOwner));
		else if ("minecraft:anvil".equals(s))
			this.client.displayScreen(new AnvilScreen(this.inventory, this.world));
	}

	@Override
	public void displayMerchant(Merchant villager) {
		this.client.displayScreen(new MerchantScreen(this.inventory, villager, this.world));
	}

	@Override
	public void onCriticalHit(LivingEntity target) {
		this.client.particleManager.addEffect(target, ParticleType.CRIT);
	}

	@Override
	public void onEnchantmentCritical(LivingEntity target) {
		this.client.particleManager.addEffect(target, ParticleType.CRIT_MAGIC);
	}

	@Override
	public boolean isSneaking() {
		return (movementInput != null ? movementInput.sneak : false) && !this.sleeping;
	}

	@Override
	public void updateInput() {
		super.updateInput();

		if (this.isViewEntity()) {
			this.moveForward = MovementInput.forward;
			this.moveStrafe = MovementInput.strafe;
			this.jumping = this.movementInput.jump;
			this.prevRenderArmYaw = this.renderArmYaw;
			this.prevRenderArmPitch = this.renderArmPitch;
			this.renderArmPitch = (float) ((double) this.renderArmPitch + (double) (this.rotationPitch - this.renderArmPitch) * 0.5D);
			this.renderArmYaw = (float) ((double) this.renderArmYaw + (double) (this.rotationYaw - this.renderArmYaw) * 0.5D);
		}
	}

	protected boolean isViewEntity() {
		return this.client.getViewEntity() == this;
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void onLivingUpdate() {
		if (this.sprintTicksLeft > 0) {
			--this.sprintTicksLeft;

			if (this.sprintTicksLeft == 0) {
				this.setSprinting(false);
			}
		}

		if (this.sprintToggleTimer > 0) {
			--this.sprintToggleTimer;
		}

		this.prevPortalTime = this.portalTime;

		if (this.inPortal) {
			if (this.client.currentScreen != null && !this.client.currentScreen.pausesGame()) {
				this.client.displayScreen(null);
			}

			if (this.portalTime == 0.0F) {
				this.client.getSoundHandler().playSound(PositionedSound.create(new ResourceLocation("portal.trigger"), rand.nextFloat() * 0.4F + 0.8F));
			}

			this.portalTime += 0.0125F;

			if (this.portalTime >= 1.0F) {
				this.portalTime = 1.0F;
			}

			this.inPortal = false;
		} else if (this.isPotionActive(Potion.nausea) && this.getActivePotionEffect(Potion.nausea).getDuration() > 60) {
			this.portalTime += 0.006666667F;

			if (this.portalTime > 1.0F) {
				this.portalTime = 1.0F;
			}
		} else {
			if (this.portalTime > 0.0F) {
				this.portalTime -= 0.05F;
			}

			if (this.portalTime < 0.0F) {
				this.portalTime = 0.0F;
			}
		}

		if (this.portalCooldown > 0) {
			--this.portalCooldown;
		}

		boolean jumpHeld = this.movementInput.jump;
		boolean sneakHeld = this.movementInput.sneak;
		float sprintThreshold = 0.8F;
		boolean wasFast = MovementInput.forward >= sprintThreshold;
		this.movementInput.updateMovement();

		if (this.isUsingItem() && !this.isRiding()) {
			EventInit event = new EventInit();
			EventBus.post(event);

			if (!event.isCancelled()) {
				MovementInput.forward *= 0.2F;
				MovementInput.strafe *= 0.2F;
				this.sprintToggleTimer = 0;
			}
		}

		this.pushOutOfBlocks(this.posX - (double) this.width * 0.35D, this.getBoundingBox().minY + 0.5D, this.posZ + (double) this.width * 0.35D);
		this.pushOutOfBlocks(this.posX - (double) this.width * 0.35D, this.getBoundingBox().minY + 0.5D, this.posZ - (double) this.width * 0.35D);
		this.pushOutOfBlocks(this.posX + (double) this.width * 0.35D, this.getBoundingBox().minY + 0.5D, this.posZ - (double) this.width * 0.35D);
		this.pushOutOfBlocks(this.posX + (double) this.width * 0.35D, this.getBoundingBox().minY + 0.5D, this.posZ + (double) this.width * 0.35D);
		boolean canSprint = this.getFoodStats().getFoodLevel() > 6.0F || this.capabilities.allowFlying;

		if (this.onGround && !sneakHeld && !wasFast && MovementInput.forward >= sprintThreshold
				&& !this.isSprinting() && canSprint && !this.isUsingItem()
				&& !isPotionActive(Potion.blindness)) {
			if (this.sprintToggleTimer <= 0 && !this.client.gameSettings.sprintKey.isKeyDown()) {
				this.sprintToggleTimer = 7;
			} else {
				this.setSprinting(true);
			}
		}

		if (!this.isSprinting() && MovementInput.forward >= sprintThreshold && canSprint && !this.isUsingItem()
				&& !isPotionActive(Potion.blindness) && this.client.gameSettings.sprintKey.isKeyDown()) {
			this.setSprinting(true);
		}

		if (this.isSprinting() && (MovementInput.forward < sprintThreshold || this.collidedHorizontally || !canSprint)) {
			this.setSprinting(false);
		}

		if (this.capabilities.allowFlying) {
			if (this.client.controller.isSpectator()) {
				if (!this.capabilities.isFlying) {
					this.capabilities.isFlying = true;
					this.sendPlayerAbilities();
				}
			} else if (!jumpHeld && this.movementInput.jump) {
				if (this.flyToggleTimer == 0) {
					this.flyToggleTimer = 7;
				} else {
					this.capabilities.isFlying = !this.capabilities.isFlying;
					this.sendPlayerAbilities();
					this.flyToggleTimer = 0;
				}
			}
		}

		if (this.capabilities.isFlying && this.isViewEntity()) {
			if (this.movementInput.sneak) {
				this.motionY -= this.capabilities.getFlySpeed() * 3.0F;
			}

			if (this.movementInput.jump) {
				this.motionY += this.capabilities.getFlySpeed() * 3.0F;
			}
		}

		if (this.isRidingHorse()) {
			if (this.jumpChargeTicks < 0) {
				++this.jumpChargeTicks;

				if (this.jumpChargeTicks == 0) {
					this.jumpCharge = 0.0F;
				}
			}

			if (jumpHeld && !this.movementInput.jump) {
				this.jumpChargeTicks = -10;
				this.sendRidingJump();
			} else if (!jumpHeld && this.movementInput.jump) {
				this.jumpChargeTicks = 0;
				this.jumpCharge = 0.0F;
			} else if (jumpHeld) {
				++this.jumpChargeTicks;

				if (this.jumpChargeTicks < 10) {
					this.jumpCharge = this.jumpChargeTicks * 0.1F;
				} else {
					this.jumpCharge = 0.8F + 2.0F / (float) (this.jumpChargeTicks - 9) * 0.1F;
				}
			}
		} else {
			this.jumpCharge = 0.0F;
		}

		super.onLivingUpdate();

		if (this.onGround && this.capabilities.isFlying && !this.client.controller.isSpectator()) {
			this.capabilities.isFlying = false;
			this.sendPlayerAbilities();
		}
	}
}
