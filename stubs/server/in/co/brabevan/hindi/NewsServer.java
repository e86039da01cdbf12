// A stand-in for the app's news server, for the tests and the Start only.
// It answers the app's requests from stubs/server/data (posts.json, apps.json, images/).
package in.co.brabevan.hindi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsServer {
	private static final Path DATA = Paths.get("stubs", "server", "data");

	private final HttpServer http;
	private final List<JSONObject> posts;
	private final List<JSONObject> apps;

	private NewsServer(HttpServer http) throws IOException {
		this.http = http;
		posts = read("posts.json");
		posts.sort(Comparator.comparingLong((JSONObject post) -> post.optLong("posttime")).reversed());
		apps = read("apps.json");
	}

	public static NewsServer start() throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		NewsServer server = new NewsServer(http);
		http.createContext("/mysite/", server::answerApi);
		http.createContext("/images/", server::answerImage);
		http.start();
		return server;
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private List<JSONObject> read(String name) throws IOException {
		String text = new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8);
		List<JSONObject> items = new ArrayList<>();
		try {
			JSONArray array = new JSONArray(text.replace("${server}", url()));
			for (int i = 0; i < array.length(); i++) {
				items.add(array.optJSONObject(i));
			}
		} catch (JSONException e) {
			throw new IOException("bad JSON in " + name, e);
		}
		return items;
	}

	private void answerApi(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> form = parse(body);
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		List<JSONObject> found = new ArrayList<>();
		switch (exchange.getRequestURI().getPath()) {
			case "/mysite/blog_hindi/get_news":
				found = first(posts, form.get("limit"));
				break;
			case "/mysite/blog_hindi/get_new_news":
				long lasttime = Long.parseLong(query.getOrDefault("lasttime", "0").trim());
				for (JSONObject post : posts) {
					if (post.optLong("posttime") > lasttime) {
						found.add(post);
					}
				}
				break;
			case "/mysite/app_data/get_latest_ad":
				found = first(apps, form.get("limit"));
				break;
			default:
				send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
				return;
		}
		String json = found.isEmpty() ? "[]" : "{\"posts\":" + new JSONArray(found) + "}";
		send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private void answerImage(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/images/".length());
		Path file = DATA.resolve("images").resolve(name);
		if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
			send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(exchange, 200, "image/png", Files.readAllBytes(file));
	}

	private static List<JSONObject> first(List<JSONObject> items, String limit) {
		int n = limit == null || limit.isBlank() ? items.size() : Integer.parseInt(limit.trim());
		return new ArrayList<>(items.subList(0, Math.max(0, Math.min(n, items.size()))));
	}

	private static Map<String, String> parse(String encoded) {
		Map<String, String> values = new HashMap<>();
		if (encoded == null || encoded.isEmpty()) {
			return values;
		}
		for (String pair : encoded.split("&")) {
			String[] parts = pair.split("=", 2);
			String value = parts.length > 1 ? parts[1] : "";
			values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return values;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
