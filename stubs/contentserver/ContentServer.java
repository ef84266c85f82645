/*
 * Stand-in for the content API server (the "mobile API" that the app's Retrofit Router and the
 * version-info client call). A small working server on the JDK's HttpServer, bound to 127.0.0.1 on a
 * port of the caller's choice (0 = any free port). It serves the stored content in data/items.json
 * and data/site.json beside this file (with the older articles site.json's "archive" asks for) and really queries it: lists by type, newest first, paged by
 * upToDate / start / limit; search and smart search by words in title and description; items by type
 * and id, slug or uuid with their related content; related videos; deep-link resolution; version info; placeholder images and media.
 * "{base}" in the data is replaced by the server's own base URL, so image and media URLs point back here.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Reads items.json and site.json with each "{base}" replaced by this server's own URL, appends the
 * generated archive articles, and sorts all items newest first. Most lists, and the find and
 * deep-link lookups, follow that order, and publish restores it after each addition. Handle
 * answers version info, placeholder images and HLS playlists directly, and passes API paths to
 * route as non-empty segments. A list request picks its source list, narrows it by the common
 * query arguments, cuts a page by start and limit, and renders each entry as a full or summary
 * deep copy with tracking fields. Any RuntimeException, such as an unparsable number, becomes a
 * 400 with the same error shape as the 404s.
 */
public final class ContentServer {

    private static final String API = "/mobileapi/v2.5/";
    private static final String VERSION_INFO = "/mobileapi/version-info/";
    private static final List<String> EXTENSIONS = Arrays.asList("article", "gallery", "review", "video", "deal", "collection");
    private static final int DEFAULT_LIMIT = 20;

    private final HttpServer server;
    private final String baseUrl;
    /** All items, newest first. */
    private final List<JsonObject> items = new ArrayList<>();
    private final Map<String, JsonObject> byUuid = new HashMap<>();
    private final JsonObject site;
    private final Gson gson = new Gson();

    private ContentServer(HttpServer server, File dataDir) throws IOException {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        String itemsText = Files.readString(new File(dataDir, "items.json").toPath()).replace("{base}", baseUrl);
        for (JsonElement element : JsonParser.parseString(itemsText).getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            items.add(item);
            byUuid.put(item.get("_uuid").getAsString(), item);
        }
        this.site = JsonParser.parseString(Files.readString(new File(dataDir, "site.json").toPath()).replace("{base}", baseUrl)).getAsJsonObject();
        addArchive(site.getAsJsonObject("archive"));
        items.sort(Comparator.comparingLong(ContentServer::published).reversed());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) over the data shipped beside this file. */
    public static ContentServer start(int port) throws IOException {
        return start(port, defaultDataDir());
    }

    public static ContentServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        return new ContentServer(server, dataDir);
    }

    /** stubs/contentserver/data under the project directory (Maven's basedir, else the working directory). */
    public static File defaultDataDir() {
        String dir = System.getProperty("contentserver.data");
        if (dir != null) {
            return new File(dir);
        }
        return new File(System.getProperty("basedir", "."), "stubs/contentserver/data");
    }

    /** The URL the app's mobile API base-URL setting should hold, e.g. http://127.0.0.1:8080 */
    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Publishes one more item, written as items.json writes them, among the others by date (a story a refresh brings). */
    public void publish(String itemJson) {
        JsonObject item = JsonParser.parseString(itemJson.replace("{base}", baseUrl)).getAsJsonObject();
        items.add(item);
        byUuid.put(item.get("_uuid").getAsString(), item);
        items.sort(Comparator.comparingLong(ContentServer::published).reversed());
    }

    /**
     * Older articles made in code (site.json "archive": count and topic), one hour apart before the
     * oldest stored item, so the river and the topic's list run longer than one page.
     */
    private void addArchive(JsonObject archive) {
        if (archive == null) {
            return;
        }
        String topic = archive.get("topic").getAsString();
        long oldest = items.stream().mapToLong(ContentServer::published).min().orElse(1765000000L);
        for (int n = 1; n <= archive.get("count").getAsInt(); n++) {
            JsonObject item = new JsonObject();
            String uuid = String.format(Locale.ROOT, "x%04d", n);
            item.addProperty("_uuid", uuid);
            item.addProperty("_urlPath", "/" + topic + "/story-" + n + "/");
            item.addProperty("id", String.valueOf(9000 + n));
            item.addProperty("slug", topic + "-story-" + n);
            item.addProperty("contentType", "content_article");
            item.addProperty("link", "https://www.newssite.example/" + topic + "/story-" + n + "/");
            item.addProperty("datePublished", oldest - 3600L * n);
            item.addProperty("title", "Archive story " + n);
            item.addProperty("description", "Story " + n + " from the archive.");
            item.addProperty("topImageUrl", baseUrl + "/images/" + uuid + ".png");
            item.addProperty("thumbnailImageUrl", baseUrl + "/images/" + uuid + ".png");
            JsonArray interestIds = new JsonArray();
            interestIds.add(topic);
            item.add("interestIds", interestIds);
            JsonObject text = new JsonObject();
            text.addProperty("text", "Story " + n + " from the archive.");
            JsonObject paragraph = new JsonObject();
            paragraph.addProperty("type", "p");
            paragraph.add("data", text);
            JsonArray chunks = new JsonArray();
            chunks.add(paragraph);
            JsonObject article = new JsonObject();
            article.add("bodyChunks", chunks);
            item.add("article", article);
            items.add(item);
            byUuid.put(uuid, item);
        }
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            Map<String, String> query = parseQuery(uri.getRawQuery());
            if (path.equals(VERSION_INFO) || path.equals("/version-info")) {
                send(exchange, 200, site.get("versionInfo"));
            } else if (path.startsWith("/images/")) {
                sendImage(exchange, path);
            } else if (path.startsWith("/media/")) {
                sendMedia(exchange, baseUrl + path);
            } else if (path.startsWith(API)) {
                List<String> segments = Arrays.stream(path.substring(API.length()).split("/"))
                        .filter(s -> !s.isEmpty()).collect(Collectors.toList());
                route(exchange, segments, query);
            } else {
                sendError(exchange, 404, "No route for " + path);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 400, String.valueOf(e.getMessage()));
        }
    }

    private void route(HttpExchange exchange, List<String> seg, Map<String, String> q) throws IOException {
        String first = seg.isEmpty() ? "" : seg.get(0);
        if (first.equals("deeplink")) {
            deeplink(exchange, q.get("url"));
        } else if (first.equals("item") && seg.size() == 3) {
            item(exchange, seg.get(1), seg.get(2), q);
        } else if (first.equals("list") && seg.size() >= 2) {
            list(exchange, seg, q);
        } else {
            sendError(exchange, 404, "No route for " + String.join("/", seg));
        }
    }

    private void list(HttpExchange exchange, List<String> seg, Map<String, String> q) throws IOException {
        String name = seg.get(1);
        JsonObject stored = site.getAsJsonObject("lists").getAsJsonObject(name);
        List<JsonObject> result;
        String listType;
        String slug = name;
        if (stored != null && seg.size() == 2) {
            result = new ArrayList<>();
            for (JsonElement id : stored.getAsJsonArray("items")) {
                result.add(byUuid.get(id.getAsString()));
            }
            listType = stored.get("listType").getAsString();
        } else if (name.equals("river") && seg.size() == 2) {
            result = filter(items, it -> q.get("topic") == null || hasTopic(it, q.get("topic")));
            if (q.get("collection") != null) {
                result = filter(result, collectionMembers(q.get("collection"))::contains);
            }
            listType = "news";
        } else if (name.equals("deals-latest") && seg.size() == 2) {
            result = filter(items, it -> type(it).equals("content_deal"));
            listType = "deals";
        } else if ((name.equals("search") || name.equals("smartsearch")) && seg.size() == 3) {
            String[] words = seg.get(2).toLowerCase(Locale.ROOT).trim().split("\\s+");
            result = filter(items, it -> {
                String text = (string(it, "title") + " " + string(it, "description")).toLowerCase(Locale.ROOT);
                return Arrays.stream(words).allMatch(text::contains);
            });
            listType = "search";
            slug = seg.get(2);
        } else if (name.equals("related-videos") && seg.size() == 4) {
            JsonObject source = find(seg.get(2), seg.get(3));
            if (source == null) {
                sendError(exchange, 404, "Item not found: " + seg.get(2) + "/" + seg.get(3));
                return;
            }
            Set<String> topics = topics(source);
            result = filter(items, it -> type(it).equals("content_video") && it != source);
            // Videos sharing more topics with the item come first; the sort is stable, so newest first otherwise.
            result.sort(Comparator.comparingInt((JsonObject it) -> -shared(topics, topics(it))));
            listType = "videos";
        } else if (seg.size() <= 3) {
            listType = name;
            slug = seg.size() == 3 ? seg.get(2) : null;
            result = universal(listType, slug);
            if (result == null) {
                sendError(exchange, 404, "Unknown list " + listType + (slug != null ? "/" + slug : ""));
                return;
            }
        } else {
            sendError(exchange, 404, "No route for list/" + String.join("/", seg.subList(1, seg.size())));
            return;
        }
        result = filter(result, byQuery(q));
        int total = result.size();
        int start = Math.min(intParam(q, "start", 0), total);
        int limit = intParam(q, "limit", DEFAULT_LIMIT);
        List<JsonObject> page = result.subList(start, Math.min(total, start + limit));
        boolean extended = !"false".equals(q.get("extended"));
        JsonArray data = new JsonArray();
        for (JsonObject it : page) {
            JsonObject entry = extended ? extended(it, false) : summary(it);
            // smart search answers with each result's list title: its own, else its title
            if (name.equals("smartsearch") && !entry.has("listTitle")) entry.addProperty("listTitle", string(it, "title"));
            data.add(entry);
        }
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.add("meta", meta(listType, slug, stored != null ? stored.get("title").getAsString() : slug, start, limit, total));
        send(exchange, 200, response);
    }

    /** The query arguments every list honours: contentTypes, fromDate, upToDate (epoch seconds) and fq. */
    private Predicate<JsonObject> byQuery(Map<String, String> q) {
        Set<String> types = q.get("contentTypes") == null || q.get("contentTypes").isEmpty() ? null
                : new TreeSet<>(Arrays.asList(q.get("contentTypes").split(",")));
        Long upTo = q.get("upToDate") != null ? Long.valueOf(q.get("upToDate")) : null;
        Long from = q.get("fromDate") != null ? Long.valueOf(q.get("fromDate")) : null;
        List<String[]> fq = filterQuery(q.get("fq"));
        return it -> (types == null || types.contains(type(it)))
                && (upTo == null || published(it) < upTo)
                && (from == null || published(it) >= from)
                && (fq.isEmpty() || fq.stream().anyMatch(term -> matches(it, term[0], term[1])));
    }

    /** "(a:b OR c:d)" into its field:value terms; a term without a field matches topics. */
    private static List<String[]> filterQuery(String fq) {
        List<String[]> terms = new ArrayList<>();
        if (fq == null) {
            return terms;
        }
        for (String term : fq.replace("(", "").replace(")", "").split("\\s+OR\\s+")) {
            String t = term.trim();
            if (!t.isEmpty()) {
                int colon = t.indexOf(':');
                terms.add(colon < 0 ? new String[]{"interestIds", t} : new String[]{t.substring(0, colon), t.substring(colon + 1)});
            }
        }
        return terms;
    }

    private static boolean matches(JsonObject item, String field, String value) {
        JsonElement element = item.get(field);
        if (element == null || element.isJsonNull()) {
            return false;
        }
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                if (e.isJsonPrimitive() && e.getAsString().equals(value)) {
                    return true;
                }
            }
            return false;
        }
        return element.isJsonPrimitive() && element.getAsString().equals(value);
    }

    /** Universal lists by list type and optional id or slug; null when the list does not exist. */
    private List<JsonObject> universal(String listType, String id) {
        Predicate<JsonObject> byId = it -> id == null || hasTopic(it, id);
        switch (listType) {
            case "news":
                return filter(items, it -> !type(it).equals("content_deal") && byId.test(it));
            case "deals":
                return filter(items, it -> type(it).equals("content_deal") && byId.test(it));
            case "pictures":
                return filter(items, it -> type(it).equals("content_gallery") && byId.test(it));
            case "products":
                return filter(items, it -> type(it).equals("content_review") && byId.test(it));
            case "videos":
                return filter(items, it -> type(it).equals("content_video") && byId.test(it));
            case "topic":
            case "tag":
            case "section":
                return id == null ? null : filter(items, byId);
            case "profile":
                return id == null ? null : filter(items, it -> id.equals(string(it, "authorId")));
            case "collection": {
                List<JsonObject> members = id == null ? null : collectionMembers(id);
                return members == null || members.isEmpty() ? null : members;
            }
            default:
                return null;
        }
    }

    private List<JsonObject> collectionMembers(String id) {
        List<JsonObject> members = new ArrayList<>();
        JsonObject collection = find("content_collection", id);
        if (collection != null) {
            for (JsonElement thread : collection.getAsJsonObject("collection").getAsJsonArray("threads")) {
                for (JsonElement member : thread.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = byUuid.get(member.getAsString());
                    if (item != null && !members.contains(item)) {
                        members.add(item);
                    }
                }
            }
        }
        return members;
    }

    private void item(HttpExchange exchange, String contentType, String id, Map<String, String> q) throws IOException {
        JsonObject item = find(contentType, id);
        if (item == null) {
            sendError(exchange, 404, "Item not found: " + contentType + "/" + id);
            return;
        }
        JsonObject response = new JsonObject();
        response.add("data", extended(item, true));
        response.add("meta", meta(contentType, string(item, "slug"), string(item, "title"), 0, 1, 1));
        send(exchange, 200, response);
    }

    private void deeplink(HttpExchange exchange, String url) throws IOException {
        if (url == null) {
            sendError(exchange, 400, "Missing url");
            return;
        }
        URI uri = URI.create(url.trim());
        String path = uri.getPath();
        // The app's own scheme names the site's section as its host: <scheme>://topics/phones is /topics/phones.
        if (uri.getScheme() != null && !uri.getScheme().startsWith("http") && uri.getHost() != null) {
            path = "/" + uri.getHost() + (path == null ? "" : path);
        }
        if (path == null || path.isEmpty()) {
            path = "/";
        }
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        JsonObject link = new JsonObject();
        for (JsonObject item : items) {
            if (path.equals(string(item, "_urlPath"))) {
                link.addProperty("contentType", type(item));
                link.addProperty("slug", string(item, "slug"));
                send(exchange, 200, link);
                return;
            }
        }
        for (JsonElement element : site.getAsJsonArray("listUrls")) {
            JsonObject mapping = element.getAsJsonObject();
            if (path.equals(mapping.get("path").getAsString())) {
                link.add("listType", mapping.get("listType"));
                link.add("slug", mapping.get("slug"));
                send(exchange, 200, link);
                return;
            }
        }
        sendError(exchange, 404, "No deep link for " + url);
    }

    // ---------------------------------------------------------------------------------------------

    /** Finds an item of the given type by its id, slug or uuid. */
    private JsonObject find(String contentType, String id) {
        for (JsonObject item : items) {
            if (type(item).equals(contentType)
                    && (id.equals(string(item, "id")) || id.equals(string(item, "slug")) || id.equals(string(item, "_uuid")))) {
                return item;
            }
        }
        return null;
    }

    /**
     * A copy of the item whose collection threads carry their items and, for an item answer (not a
     * list entry), whose extension carries its related items.
     */
    private JsonObject extended(JsonObject item, boolean withRelated) {
        JsonObject copy = withTracking(item.deepCopy());
        for (String key : EXTENSIONS) {
            JsonObject extension = copy.getAsJsonObject(key);
            if (extension == null) {
                continue;
            }
            if (withRelated && extension.has("relatedContentIds")) {
                JsonArray related = new JsonArray();
                for (JsonElement id : extension.getAsJsonArray("relatedContentIds")) {
                    JsonObject other = byUuid.get(id.getAsString());
                    if (other != null) {
                        related.add(summary(other));
                    }
                }
                extension.add("relatedContent", related);
            }
            if (extension.has("threads")) {
                for (JsonElement thread : extension.getAsJsonArray("threads")) {
                    JsonArray members = new JsonArray();
                    for (JsonElement id : thread.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject other = byUuid.get(id.getAsString());
                        if (other != null) {
                            members.add(summary(other));
                        }
                    }
                    thread.getAsJsonObject().add("items", members);
                }
            }
        }
        return copy;
    }

    /** A copy of the item without its type extension (the "not extended" form of lists). */
    private static JsonObject summary(JsonObject item) {
        JsonObject copy = withTracking(item.deepCopy());
        for (String key : EXTENSIONS) {
            copy.remove(key);
        }
        return copy;
    }

    /** The item's page state in its _tracking, under the names the app's trackers read: page type and name, path, title. */
    private static JsonObject withTracking(JsonObject copy) {
        JsonObject tracking = copy.has("_tracking") ? copy.getAsJsonObject("_tracking") : new JsonObject();
        tracking.addProperty("pageType", type(copy).replace("content_", ""));
        tracking.addProperty("pageName", string(copy, "_urlPath"));
        tracking.addProperty("idUrlPath", string(copy, "_urlPath"));
        tracking.addProperty("assetTitle", string(copy, "title"));
        copy.add("_tracking", tracking);
        return copy;
    }

    private JsonObject meta(String listType, String slug, String title, int offset, int limit, int total) {
        JsonObject paging = new JsonObject();
        paging.addProperty("offset", offset);
        paging.addProperty("limit", limit);
        paging.addProperty("total", total);
        JsonObject listInfo = new JsonObject();
        String id = slug != null ? listType + ":" + slug : listType;
        listInfo.addProperty("_uuid", "list:" + id);
        listInfo.addProperty("id", id);
        listInfo.addProperty("listType", listType);
        listInfo.addProperty("slug", slug);
        listInfo.addProperty("title", title);
        JsonObject tracking = new JsonObject();
        tracking.addProperty("section", listType);
        listInfo.add("_tracking", tracking);
        JsonObject meta = new JsonObject();
        // the ad slots of a list, by its type (data/site.json "listAds"); none for other lists
        JsonObject listAds = site.getAsJsonObject("listAds");
        meta.add("ads", listAds != null && listAds.has(listType) ? listAds.get(listType).deepCopy() : new JsonArray());
        meta.add("paging", paging);
        meta.add("listInfo", listInfo);
        return meta;
    }

    private static boolean hasTopic(JsonObject item, String topic) {
        return topics(item).contains(topic);
    }

    private static Set<String> topics(JsonObject item) {
        Set<String> topics = new TreeSet<>();
        JsonArray ids = item.getAsJsonArray("interestIds");
        if (ids != null) {
            ids.forEach(e -> topics.add(e.getAsString()));
        }
        return topics;
    }

    private static int shared(Set<String> a, Set<String> b) {
        int n = 0;
        for (String s : b) {
            if (a.contains(s)) {
                n++;
            }
        }
        return n;
    }

    private static List<JsonObject> filter(List<JsonObject> source, Predicate<JsonObject> predicate) {
        return source.stream().filter(predicate).collect(Collectors.toCollection(ArrayList::new));
    }

    private static String type(JsonObject item) {
        return string(item, "contentType");
    }

    private static long published(JsonObject item) {
        return item.get("datePublished").getAsLong();
    }

    private static String string(JsonObject item, String key) {
        JsonElement element = item.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static int intParam(Map<String, String> q, String key, int defaultValue) {
        String value = q.get(key);
        return value == null || value.isEmpty() ? defaultValue : Math.max(0, Integer.parseInt(value));
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.put(key, value);
            }
        }
        return query;
    }

    private void sendError(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        JsonArray messages = new JsonArray();
        messages.add(message);
        error.add("errorMessages", messages);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, code, body);
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body == null ? JsonNull.INSTANCE : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Placeholder media: for the stored video whose hlsUrl is this URL, an HLS playlist of one segment as long as
     * the video's duration, which the player's engine plays on its own clock; 404 for media no video names.
     */
    private void sendMedia(HttpExchange exchange, String url) throws IOException {
        JsonObject video = null;
        for (int i = 0; video == null && i < items.size(); i++) {
            video = videoOf(items.get(i), url);
        }
        if (video == null || !video.has("duration")) {
            sendError(exchange, 404, "No media " + url);
            return;
        }
        String seconds = video.get("duration").getAsString();
        byte[] bytes = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds + "\n#EXTINF:" + seconds + ",\n"
                + url.substring(url.lastIndexOf('/') + 1) + ".ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The object in the item's data (the item's video, a body chunk's video) whose hlsUrl is this URL. */
    private static JsonObject videoOf(JsonElement element, String url) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                JsonObject found = videoOf(child, url);
                if (found != null) {
                    return found;
                }
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("hlsUrl") && url.equals(object.get("hlsUrl").getAsString())) {
                return object;
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonObject found = videoOf(entry.getValue(), url);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Placeholder art: a small PNG of one solid colour, taken from the image's name. */
    private static void sendImage(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.75f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }
}
