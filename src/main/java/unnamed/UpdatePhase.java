package unnamed;

public enum UpdatePhase {
	PRE, POST
}
