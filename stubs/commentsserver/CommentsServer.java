/*
 * Stand-in for the comments (Disqus-style) API that the comments screens call through DisqusAPI. A
 * small working server on the JDK's HttpServer, bound to 127.0.0.1 on a port of the caller's choice
 * (0 = any free port), over the threads and posts stored in data/comments.json beside this file,
 * kept in memory while it runs: thread details, a thread's posts sorted (desc, asc, popular) and
 * paged by cursor, writing a post or reply, voting on a post and reporting it. Answers have the
 * API's shape: {"code": 0, "response": ...}, with "cursor" beside the response of a posts list; a
 * refused request gets {"code": 2, "response": "<why>"} and status 400, an unknown one 404.
 */
package commentsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * Loads a user, threads and posts from comments.json into insertion-ordered maps, then starts
 * serving. A single synchronized handler merges the query string with any POST form body, where
 * body keys win. It strips the API prefix and ".json" from the path and dispatches to a route
 * method. Route methods fetch their thread or post through helpers that throw
 * IllegalArgumentException, which the handler turns into a 400 refusal. Creating, voting and
 * reporting change the stored posts in place, while thread and post answers carry deep copies that
 * add the post count or the user's like flag.
 */
public final class CommentsServer {

    private static final String API = "/api/3.0/";
    private static final int DEFAULT_LIMIT = 25;
    private static final Set<String> REASONS = Set.of("HARASSMENT", "SPAM", "INAPPROPRIATE_CONTENT", "THREAT",
            "IMPERSONATION", "PRIVATE_INFORMATION", "DISAGREE");

    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject user;
    private final Map<String, JsonObject> threads = new LinkedHashMap<>();
    private final Map<String, JsonObject> posts = new LinkedHashMap<>();
    /** The signed-in user's vote per post id (1, 0 or -1). */
    private final Map<String, Integer> votes = new HashMap<>();
    private int nextPostId = 5001;

    private CommentsServer(HttpServer server, File dataDir) throws IOException {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + API;
        JsonObject data = JsonParser.parseString(
                Files.readString(new File(dataDir, "comments.json").toPath())).getAsJsonObject();
        this.user = data.getAsJsonObject("user");
        for (JsonElement thread : data.getAsJsonArray("threads")) {
            threads.put(thread.getAsJsonObject().get("id").getAsString(), thread.getAsJsonObject());
        }
        for (JsonElement post : data.getAsJsonArray("posts")) {
            posts.put(post.getAsJsonObject().get("id").getAsString(), post.getAsJsonObject());
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) over the data shipped beside this file. */
    public static CommentsServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        return new CommentsServer(server, new File(System.getProperty("basedir", "."), "stubs/commentsserver/data"));
    }

    /** The URL the app's comments API setting should hold, e.g. http://127.0.0.1:8080/api/3.0/ */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------------------------------------

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = parseQuery(exchange.getRequestURI().getRawQuery());
        // Every route is served for any HTTP method and without an api_key or access token. The
        // Disqus API, by contrast, requires an application key and accepts write endpoints such as
        // posts/create only over POST.
        if ("POST".equals(exchange.getRequestMethod())) {
            q.putAll(parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String route = path.startsWith(API) ? path.substring(API.length()).replace(".json", "") : "";
        try {
            switch (route) {
                case "threads/details": threadDetails(exchange, q); break;
                case "threads/listPosts": listPosts(exchange, q); break;
                case "posts/create": create(exchange, q); break;
                case "posts/vote": vote(exchange, q); break;
                case "posts/report": report(exchange, q); break;
                case "users/details": send(exchange, 200, answer(user)); break;
                default: refuse(exchange, 404, "No route for " + path);
            }
        } catch (IllegalArgumentException e) {
            refuse(exchange, 400, e.getMessage());
        }
    }

    private void threadDetails(HttpExchange exchange, Map<String, String> q) throws IOException {
        String ident = q.get("thread:ident");
        JsonObject thread = threads.values().stream()
                .filter(t -> t.get("forum").getAsString().equals(q.get("forum")))
                .filter(t -> t.get("id").getAsString().equals(ident) || contains(t.getAsJsonArray("identifiers"), ident))
                .findFirst().orElse(null);
        if (thread == null) {
            refuse(exchange, 404, "Unable to find thread '" + ident + "'");
            return;
        }
        send(exchange, 200, answer(withCount(thread)));
    }

    private void listPosts(HttpExchange exchange, Map<String, String> q) throws IOException {
        JsonObject thread = thread(q.get("thread"));
        String order = q.getOrDefault("order", "desc");
        Comparator<JsonObject> byDate = Comparator.comparing(p -> p.get("createdAt").getAsString());
        Comparator<JsonObject> sort;
        if (order.equals("asc")) {
            sort = byDate;
        } else if (order.equals("desc")) {
            sort = byDate.reversed();
        } else if (order.equals("popular")) {
            sort = Comparator.<JsonObject>comparingInt(p -> p.get("likes").getAsInt()).reversed().thenComparing(byDate.reversed());
        } else {
            throw new IllegalArgumentException("Invalid argument, 'order'");
        }
        List<JsonObject> sorted = posts.values().stream()
                .filter(p -> p.get("thread").getAsString().equals(thread.get("id").getAsString()))
                .sorted(sort).collect(Collectors.toList());
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : DEFAULT_LIMIT;
        if (limit < 1 || limit > 100) {
            throw new IllegalArgumentException("Invalid argument, 'limit'");
        }
        int from = cursorOffset(q.get("cursor"));
        int to = Math.min(sorted.size(), from + limit);
        JsonArray page = new JsonArray();
        for (JsonObject post : sorted.subList(Math.min(from, to), to)) {
            page.add(withVote(post));
        }
        JsonObject cursor = new JsonObject();
        cursor.addProperty("hasNext", to < sorted.size());
        cursor.addProperty("hasPrev", from > 0);
        cursor.addProperty("next", to + ":0:0");
        cursor.addProperty("prev", from > 0 ? Math.max(0, from - limit) + ":0:1" : null);
        JsonObject body = answer(page);
        body.add("cursor", cursor);
        send(exchange, 200, body);
    }

    private void create(HttpExchange exchange, Map<String, String> q) throws IOException {
        JsonObject thread = thread(q.get("thread"));
        String message = q.getOrDefault("message", "").trim();
        if (message.isEmpty()) {
            throw new IllegalArgumentException("Invalid argument, 'message': Message cannot be empty");
        }
        if (thread.get("isClosed").getAsBoolean()) {
            throw new IllegalArgumentException("This thread is closed");
        }
        String parentId = q.get("parent");
        int depth = 0;
        if (parentId != null && !parentId.isEmpty()) {
            JsonObject parent = post(parentId);
            if (!parent.get("thread").equals(thread.get("id"))) {
                throw new IllegalArgumentException("Invalid argument, 'parent'");
            }
            depth = parent.get("depth").getAsInt() + 1;
        } else {
            parentId = null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject post = new JsonObject();
        post.addProperty("id", String.valueOf(nextPostId++));
        post.add("thread", thread.get("id"));
        post.add("forum", thread.get("forum"));
        post.addProperty("message", message);
        post.addProperty("parent", parentId);
        post.addProperty("depth", depth);
        post.addProperty("createdAt", format.format(new Date()));
        post.addProperty("likes", 0);
        post.addProperty("dislikes", 0);
        post.addProperty("points", 0);
        post.addProperty("isApproved", true);
        post.addProperty("isDeleted", false);
        post.addProperty("isFlagged", false);
        post.addProperty("isSpam", false);
        post.add("author", user.deepCopy());
        posts.put(post.get("id").getAsString(), post);
        send(exchange, 200, answer(withVote(post)));
    }

    private void vote(HttpExchange exchange, Map<String, String> q) throws IOException {
        JsonObject post = post(q.get("post"));
        int vote;
        try {
            vote = Integer.parseInt(q.getOrDefault("vote", ""));
        } catch (NumberFormatException e) {
            vote = 2;
        }
        if (vote < -1 || vote > 1) {
            throw new IllegalArgumentException("Invalid argument, 'vote'");
        }
        if (post.get("isDeleted").getAsBoolean()) {
            throw new IllegalArgumentException("Cannot vote on a deleted post");
        }
        // Votes are kept for a single signed-in user, whoever sends the request, where the Disqus
        // API counts each authenticated user's vote separately. A new vote replaces the earlier
        // one: for example, a like (before = 1) changed to -1 takes one from likes, adds one to
        // dislikes and lowers points by 2.
        int before = votes.getOrDefault(post.get("id").getAsString(), 0);
        votes.put(post.get("id").getAsString(), vote);
        int likes = post.get("likes").getAsInt() + (vote == 1 ? 1 : 0) - (before == 1 ? 1 : 0);
        int dislikes = post.get("dislikes").getAsInt() + (vote == -1 ? 1 : 0) - (before == -1 ? 1 : 0);
        post.addProperty("likes", likes);
        post.addProperty("dislikes", dislikes);
        post.addProperty("points", likes - dislikes);
        send(exchange, 200, answer(withVote(post)));
    }

    private void report(HttpExchange exchange, Map<String, String> q) throws IOException {
        JsonObject post = post(q.get("post"));
        if (!REASONS.contains(q.get("reason"))) {
            throw new IllegalArgumentException("Invalid argument, 'reason'");
        }
        post.addProperty("isFlagged", true);
        send(exchange, 200, answer(withVote(post)));
    }

    // ---------------------------------------------------------------------------------------------

    private JsonObject thread(String id) {
        JsonObject thread = id == null ? null : threads.get(id);
        if (thread == null) {
            throw new IllegalArgumentException("Invalid argument, 'thread'");
        }
        return thread;
    }

    private JsonObject post(String id) {
        JsonObject post = id == null ? null : posts.get(id);
        if (post == null) {
            throw new IllegalArgumentException("Invalid argument, 'post'");
        }
        return post;
    }

    private JsonObject withCount(JsonObject thread) {
        JsonObject copy = thread.deepCopy();
        copy.addProperty("posts", posts.values().stream()
                .filter(p -> p.get("thread").equals(thread.get("id"))).count());
        return copy;
    }

    private JsonObject withVote(JsonObject post) {
        JsonObject copy = post.deepCopy();
        copy.addProperty("isLikedByUser", votes.getOrDefault(post.get("id").getAsString(), 0) == 1);
        return copy;
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && value != null && array.contains(new JsonPrimitive(value));
    }

    /** A cursor is "offset:0:direction" as this server hands it out; none starts at the first post. */
    private static int cursorOffset(String cursor) {
        if (cursor == null || cursor.isEmpty()) {
            return 0;
        }
        try {
            return Math.max(0, Integer.parseInt(cursor.split(":")[0]));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid argument, 'cursor'");
        }
    }

    private static JsonObject answer(JsonElement response) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.add("response", response);
        return body;
    }

    private static void refuse(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", status == 404 ? 7 : 2);
        body.addProperty("response", message);
        send(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }
}
