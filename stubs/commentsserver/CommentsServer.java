/*
 * Stand-in for the comments API (a Disqus-style service) that the comments screen's client calls. A
 * small working server on the JDK's HttpServer, bound to 127.0.0.1 on a port of the caller's choice
 * (0 = any free port). It keeps the threads, users and posts of data/comments.json beside this file in
 * memory and really serves them: thread details by forum and identifier, a thread's posts newest,
 * oldest or most liked first, paged by limit and cursor; writing a post or a reply (an empty message is
 * refused with code 2), voting (likes count the up votes) and reporting a post. Every answer is
 * {"code": 0, "response": ...} or {"code": n, "response": "<error>"} with HTTP 400.
 */
package commentsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class CommentsServer {

    private static final int DEFAULT_LIMIT = 25;

    private final HttpServer server;
    private final String baseUrl;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> threads = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Posts in the order they were written. */
    private final List<JsonObject> posts = new ArrayList<>();
    /** post id -> (user id -> vote) */
    private final Map<String, Map<String, Integer>> votes = new LinkedHashMap<>();
    private final String currentUser;
    private int nextPostId = 1;

    /** Serves the stored comments; the signed-in user of this server is the first stored user. */
    public CommentsServer(int port) throws IOException {
        load(new File(new File(sourceDir(), "data"), "comments.json"));
        currentUser = users.keySet().iterator().next();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/3.0/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/3.0/";
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private static File sourceDir() {
        File dir = new File("stubs/commentsserver");
        return dir.isDirectory() ? dir : new File(System.getProperty("user.dir"), "stubs/commentsserver");
    }

    private void load(File file) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("threads")) threads.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("users")) users.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            posts.add(post);
            Map<String, Integer> postVotes = new LinkedHashMap<>();
            int likes = post.has("likes") ? post.get("likes").getAsInt() : 0;
            for (int i = 0; i < likes; i++) postVotes.put("seed" + i, 1);
            votes.put(post.get("id").getAsString(), postVotes);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/3.0/".length());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        try {
            JsonElement response;
            JsonObject page = null;
            switch (path) {
                case "threads/details": response = threadDetails(params); break;
                case "threads/listPosts": page = listPosts(params); response = page.remove("response"); break;
                case "posts/create": response = createPost(params); break;
                case "posts/vote": response = vote(params); break;
                case "posts/report": response = report(params); break;
                case "users/details": response = author(currentUser); break;
                default: throw new ApiError(1, "Endpoint not valid: " + path);
            }
            JsonObject body = page != null ? page : new JsonObject();
            body.addProperty("code", 0);
            body.add("response", response);
            send(exchange, 200, body);
        } catch (ApiError error) {
            JsonObject body = new JsonObject();
            body.addProperty("code", error.code);
            body.addProperty("response", error.getMessage());
            send(exchange, 400, body);
        }
    }

    private JsonObject threadDetails(Map<String, String> params) {
        String ident = params.get("thread:ident");
        for (JsonObject thread : threads.values()) {
            if (thread.get("forum").getAsString().equals(params.get("forum"))) {
                for (JsonElement id : thread.getAsJsonArray("identifiers")) {
                    if (id.getAsString().equals(ident)) return threadJson(thread);
                }
            }
        }
        throw new ApiError(2, "Invalid argument, 'thread': Unable to find thread '" + ident + "'");
    }

    private JsonObject threadJson(JsonObject thread) {
        JsonObject out = thread.deepCopy();
        int count = 0;
        for (JsonObject post : posts) if (post.get("thread").getAsString().equals(thread.get("id").getAsString())) count++;
        out.addProperty("posts", count);
        return out;
    }

    private JsonObject listPosts(Map<String, String> params) {
        JsonObject thread = thread(params.get("thread"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : posts) if (post.get("thread").getAsString().equals(thread.get("id").getAsString())) list.add(post);
        String order = params.getOrDefault("order", "desc");
        Comparator<JsonObject> byDate = Comparator.comparing(p -> p.get("createdAt").getAsString());
        if ("asc".equals(order)) list.sort(byDate);
        else if ("popular".equals(order)) list.sort(Comparator.comparingInt((JsonObject p) -> likes(p)).reversed().thenComparing(byDate.reversed()));
        else list.sort(byDate.reversed());
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : DEFAULT_LIMIT;
        int start = params.containsKey("cursor") && !params.get("cursor").isEmpty() ? Integer.parseInt(params.get("cursor")) : 0;
        JsonArray response = new JsonArray();
        for (int i = start; i < Math.min(list.size(), start + limit); i++) response.add(postJson(list.get(i)));
        JsonObject cursor = new JsonObject();
        cursor.addProperty("hasPrev", start > 0);
        cursor.addProperty("prev", start > 0 ? String.valueOf(Math.max(0, start - limit)) : null);
        cursor.addProperty("hasNext", start + limit < list.size());
        cursor.addProperty("next", start + limit < list.size() ? String.valueOf(start + limit) : null);
        JsonObject page = new JsonObject();
        page.add("cursor", cursor);
        page.add("response", response);
        return page;
    }

    private JsonObject createPost(Map<String, String> params) {
        JsonObject thread = thread(params.get("thread"));
        if (thread.get("isClosed").getAsBoolean()) throw new ApiError(2, "Invalid argument, 'thread': Thread is closed");
        String message = params.get("message");
        if (message == null || message.trim().isEmpty()) throw new ApiError(2, "Invalid argument, 'message': This field is required");
        String parent = params.get("parent");
        if (parent != null && !parent.isEmpty()) post(parent);
        JsonObject post = new JsonObject();
        post.addProperty("id", "n" + (nextPostId++));
        post.addProperty("thread", thread.get("id").getAsString());
        post.addProperty("author", currentUser);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        post.addProperty("createdAt", format.format(new Date()));
        post.addProperty("message", message);
        if (parent != null && !parent.isEmpty()) post.addProperty("parent", parent);
        posts.add(post);
        votes.put(post.get("id").getAsString(), new LinkedHashMap<>());
        return postJson(post);
    }

    private JsonObject vote(Map<String, String> params) {
        JsonObject post = post(params.get("post"));
        int vote = Integer.parseInt(params.getOrDefault("vote", "0"));
        if (vote < -1 || vote > 1) throw new ApiError(2, "Invalid argument, 'vote': must be -1, 0 or 1");
        Map<String, Integer> postVotes = votes.get(post.get("id").getAsString());
        if (vote == 0) postVotes.remove(currentUser); else postVotes.put(currentUser, vote);
        return postJson(post);
    }

    private JsonObject report(Map<String, String> params) {
        JsonObject post = post(params.get("post"));
        if (params.get("reason") == null || params.get("reason").isEmpty()) throw new ApiError(2, "Invalid argument, 'reason'");
        post.addProperty("isFlagged", true);
        return postJson(post);
    }

    private JsonObject thread(String id) {
        JsonObject thread = id != null ? threads.get(id) : null;
        if (thread == null) throw new ApiError(2, "Invalid argument, 'thread': Unable to find thread '" + id + "'");
        return thread;
    }

    private JsonObject post(String id) {
        for (JsonObject post : posts) if (post.get("id").getAsString().equals(id)) return post;
        throw new ApiError(2, "Invalid argument, 'post': Unable to find post '" + id + "'");
    }

    private int likes(JsonObject post) {
        int likes = 0;
        for (int vote : votes.get(post.get("id").getAsString()).values()) if (vote > 0) likes++;
        return likes;
    }

    private int depth(JsonObject post) {
        int depth = 0;
        while (post.has("parent") && depth < 10) {
            post = post(post.get("parent").getAsString());
            depth++;
        }
        return depth;
    }

    /** The wire form of a post: its author in full, its forum, its vote counts and this user's vote. */
    private JsonObject postJson(JsonObject post) {
        JsonObject out = new JsonObject();
        String id = post.get("id").getAsString();
        Map<String, Integer> postVotes = votes.get(id);
        out.addProperty("id", id);
        out.add("author", author(post.get("author").getAsString()));
        out.addProperty("createdAt", post.get("createdAt").getAsString());
        out.addProperty("depth", depth(post));
        out.addProperty("likes", likes(post));
        int dislikes = 0;
        for (int vote : postVotes.values()) if (vote < 0) dislikes++;
        out.addProperty("dislikes", dislikes);
        out.addProperty("points", likes(post) - dislikes);
        out.addProperty("forum", threads.get(post.get("thread").getAsString()).get("forum").getAsString());
        out.addProperty("thread", post.get("thread").getAsString());
        out.addProperty("message", post.get("message").getAsString());
        if (post.has("parent")) out.addProperty("parent", post.get("parent").getAsString());
        out.addProperty("isApproved", true);
        out.addProperty("isDeleted", false);
        out.addProperty("isFlagged", post.has("isFlagged") && post.get("isFlagged").getAsBoolean());
        out.addProperty("isSpam", false);
        out.addProperty("isLikedByUser", Integer.valueOf(1).equals(postVotes.get(currentUser)));
        return out;
    }

    /** Authors carry their avatar under the flat key the app's model reads. */
    private JsonObject author(String userId) {
        JsonObject user = users.get(userId).deepCopy();
        user.addProperty("avatar.permalink", baseUrl + "avatars/" + userId + ".png");
        return user;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
        return params;
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
