package unnamed;

public interface SaveCallback {
	void onSaved(String url, byte[] content, Exception error);
}
