package unnamed;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.*;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class DownloadSaveTest {
	final List<String> requests = new ArrayList<String>();
	final Object[] result = new Object[2];

	@Test
	public void downloadsAndSavesCallBackWithTheResultOrTheError() throws Exception {
		TestGame.start();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			requests.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("X-Key") + " " + new String(Downloads.readAll(ex.getRequestBody())));
			ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/ok") ? 200 : 404, 2);
			ex.getResponseBody().write("hi".getBytes());
			ex.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			download(base + "/ok");
			assertArrayEquals("hi".getBytes(), (byte[]) result[0]);
			assertNull(result[1]);
			download(base + "/missing");
			assertNull(result[0]);
			assertTrue(((Exception) result[1]).getMessage().contains("404"));
			save(base + "/ok");
			assertNull(result[1]);
			save(base + "/full");
			assertTrue(((Exception) result[1]).getMessage().contains("404"));
			assertEquals(Arrays.asList("GET null ", "GET null ", "POST k1 data", "POST k1 data"), requests);
		} finally {
			server.stop(0);
		}
	}

	private void download(String url) throws Exception {
		Thread thread = new DownloadThread(url, new DownloadListener() {
			public void onProgress(URL u, String n, long c, long t, int p) {}
			public void onSpeed(URL u, String n, long b, long e, int s) {}
			public void onBlockRead(URL u, String n, int l, int t) {}
			public void onError(URL u, String m) {}
			public void onDownloaded(String u, byte[] bytes, Exception error) {
				result[0] = bytes;
				result[1] = error;
			}
		});
		thread.start();
		thread.join();
	}

	private void save(String url) throws Exception {
		Thread thread = new SaveThread(url, Collections.singletonMap("X-Key", "k1"), "data".getBytes(), (u, content, error) -> {
			result[0] = content;
			result[1] = error;
		});
		thread.start();
		thread.join();
	}
}
