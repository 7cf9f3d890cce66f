/*
 * Stand-in for the app's backend, which can't be had here: the JDK's HTTP server on this machine,
 * holding the apps and videos its caller gives it. start() makes it the JVM's HTTP proxy, so the
 * app's requests for the catalog (appListUrl), the video API (AppDialogs.apiUrl) and the pictures
 * they name reach it with the whole URL, and it answers by path:
 * - the catalog: {"status": status, "data": [apps]};
 * - the video API: page p of the videos, pageSize a page, with "next" p+1 while the page has items
 *   and "" once it is empty;
 * - any other path: a small PNG picture.
 * While failing is set, every answer is a server error.
 */
package backend;

import com.bridalia.bhojpuri.video5.AppDialogs;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer implements HttpHandler {
	public String status = "200";
	public boolean failing;

	JSONArray apps, videos;
	int pageSize;
	HttpServer server;

	public BackendServer(JSONArray apps, JSONArray videos, int pageSize) {
		this.apps = apps;
		this.videos = videos;
		this.pageSize = pageSize;
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	JSONObject videoPage(int page) throws JSONException {
		JSONArray data = new JSONArray();
		for (int i = page * pageSize; i < Math.min(videos.length(), (page + 1) * pageSize); i++)
			data.put(videos.get(i));
		return new JSONObject().put("next", data.length() > 0 ? String.valueOf(page + 1) : "").put("data", data);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Matcher page = Pattern.compile("(?:^|&)p=(\\d+)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
		String type = "application/json";
		int code = 200;
		byte[] body;
		try {
			if (failing) {
				body = "Server error".getBytes("UTF-8");
				type = "text/plain";
				code = 500;
			}
			else if (path.equals(new URL(AppDialogs.apiUrl).getPath()) && page.find())
				body = videoPage(Integer.parseInt(page.group(1))).toString().getBytes("UTF-8");
			else if (path.equals("/android_app/all/app.php"))
				body = new JSONObject().put("status", status).put("data", apps).toString().getBytes("UTF-8");
			else {
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
				body = png.toByteArray();
				type = "image/png";
			}
		}
		catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
