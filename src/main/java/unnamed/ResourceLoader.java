package unnamed;

import java.net.URL;

public interface ResourceLoader {
	public boolean isLoaded(URL url, String path);
	public boolean isLoaded(String path);
	public boolean isLoaded(String[] paths);
	
	public boolean isLoaded(URL url, String path, String hash);
	public boolean isLoaded(URL url, String path, String[] hashes);
	
	public void load(URL url, String path, DownloadListener listener);
	public void load(String path, DownloadListener listener);
	public void load(String[] paths, DownloadListener listener);
	public void load(URL url, String path, String hash, DownloadListener listener);
	public void load(URL url, String path, String[] hashes, DownloadListener listener);
	
	public void unload(URL url, String path);
	public void unload(String path);
	public void unload(String[] paths);
	public void unload(URL url, String path, String hash);
	public void unload(URL url, String path, String[] hashes);
	
	public DownloadListener getListener();
	
}
