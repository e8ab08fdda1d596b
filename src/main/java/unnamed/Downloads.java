package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class Downloads {
	/**
	 * Fetches the URL with an HTTP GET through the proxy and returns the body. A response code
	 * other than 2xx is an IOException.
	 */
	public static byte[] download(String url, Proxy proxy) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
		try {
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.connect();
			if (connection.getResponseCode() / 100 != 2) {
				throw new IOException("Server returned HTTP response code: " + connection.getResponseCode() + " for URL: " + url);
			}
			return readAll(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
