/*
 * Encodes the PNG once in the constructor and writes the same bytes for every request. The server
 * listens on a port chosen by the system, which root() reads back, and close() stops it, so tests
 * hold it in try-with-resources.
 */
package quavotix.ui.android.component;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/**
 * A local HTTP server on 127.0.0.1 for the tests: every path under /images/ answers with one PNG of
 * the given size; any other path answers 404.
 */
public class LocalImageServer implements AutoCloseable {
	private final HttpServer server;

	public LocalImageServer(int width, int height) throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
		final byte[] body = png.toByteArray();

		// Port 0 lets the system pick a free port; a backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/images/", exchange -> {
			// The declared length is the exact body size, so the client gets a fixed-length
			// response; closing the exchange ends it.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public String root() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
