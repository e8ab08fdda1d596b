package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ContentWriter {
	/**
	 * Sends the content with an HTTP POST and the given headers. A response code other than 2xx is
	 * an IOException.
	 */
	public static void write(String url, Map headers, byte[] content) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			for (Object key : headers.keySet()) {
				connection.setRequestProperty((String) key, (String) headers.get(key));
			}
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(content);
			out.close();
			if (connection.getResponseCode() / 100 != 2) {
				throw new IOException("Server returned HTTP response code: " + connection.getResponseCode() + " for URL: " + url);
			}
			Downloads.readAll(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}
}
