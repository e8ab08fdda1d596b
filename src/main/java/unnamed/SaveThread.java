/*
 * Writes a byte array with the given headers to a URL through ContentWriter on its own thread,
 * then tells the callback the result with the same url and content. The exception is null on
 * success; on any Exception it is passed along.
 */
package unnamed;

import java.util.Map;

public class SaveThread extends Thread
{
    private String url;
    /**
     * Raw map handed unchanged to ContentWriter.write.
     */
    private Map headers;
    private byte[] content;
    private SaveCallback callback;

    public SaveThread(String url, Map headers, byte[] content, SaveCallback callback)
    {
        this.url = url;
        this.headers = headers;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        try
        {
            ContentWriter.write(this.url, this.headers, this.content);
            this.callback.onSaved(this.url, this.content, null);
        }
        catch (Exception exception)
        {
            this.callback.onSaved(this.url, this.content, exception);
        }
    }

    public String getUrl()
    {
        return this.url;
    }

    public byte[] getContent()
    {
        return this.content;
    }

    public SaveCallback getCallback()
    {
        return this.callback;
    }
}
