/*
 * Downloads one URL through the game's proxy on its own thread and reports the outcome to a
 * listener. The listener gets either the bytes with a null exception, or null bytes with the
 * exception.
 */
package unnamed;

public class DownloadThread
extends Thread
{
  private String url = null;

  private DownloadListener callback = null;

  public DownloadThread(String url, DownloadListener callback)
  {
    this.url = url;
    this.callback = callback;
  }

  public void run()
  {
    try
    {
      byte[] bytes = Downloads.download(this.url, Minecraft.getMinecraft().getProxy());
      this.callback.onDownloaded(this.url, bytes, null);
    }
    catch (Exception exception)
    {
      // Any Exception reaches the callback here, so the listener hears about every failure that is
      // an Exception.
      this.callback.onDownloaded(this.url, null, exception);
    }
  }

  public String getUrl()
  {
    return this.url;
  }

  public DownloadListener getCallback()
  {
    return this.callback;
  }
}
