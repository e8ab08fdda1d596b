package unnamed;

/**
 * Posted before (PRE) and after (POST) the client player sends its movement. A PRE listener may
 * change the values that are sent, or cancel the sending.
 */
public class MotionEvent extends CancellableEvent {
	public UpdatePhase phase;
	public double x;
	public double y;
	public double z;
	public float yaw;
	public float pitch;
	public boolean onGround;
	public boolean sprinting;
	public boolean sneaking;

	public MotionEvent(UpdatePhase phase, double x, double y, double z, float yaw, float pitch, boolean onGround, boolean sprinting, boolean sneaking) {
		this.phase = phase;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
		this.onGround = onGround;
		this.sprinting = sprinting;
		this.sneaking = sneaking;
	}
}
