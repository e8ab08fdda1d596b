/*
 * Callback contract for one download: progress and speed reports, per-block read notices, error
 * messages, and a final call carrying the downloaded bytes or the exception that ended it.
 */
package unnamed;

import java.net.URL;

public abstract interface DownloadListener
{
	public abstract void onProgress(URL url, String name, long current, long total, int percent);

	public abstract void onSpeed(URL url, String name, long bytes, long elapsed, int speed);

	public abstract void onBlockRead(URL url, String name, int length, int total);

	public abstract void onError(URL url, String message);

	public abstract void onDownloaded(String url, byte[] bytes, Exception error);
}
