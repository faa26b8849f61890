/*
 * Backend replacement (a stand-in, not the product's server): a small REST server on the JDK's
 * HttpServer that does the work of every KeeperService endpoint in memory.
 * Tokens it issues are checked on Authorization, each user sees only their own notes, cards and
 * passwords, and errors come as {"message":[{"messages":[{"message":"..."}]}]}, the shape
 * AccountRepository parses. Start: `java backend.KeeperBackend <port>` (prints its URL).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class KeeperBackend {
    /** The last code forgot-password issued; stands for the e-mail that would carry it. */
    public static volatile String lastResetCode;

    private static final Gson gson = new Gson();
    private static final JsonArray ICONS = gson.fromJson("["
            + "{'_id':'icon1','name':'facebook','tag':'facebook fb','link':'https://www.facebook.com','enable':true},"
            + "{'_id':'icon2','name':'google','tag':'google gmail','link':'https://www.google.com','enable':true},"
            + "{'_id':'icon3','name':'twitter','tag':'twitter','link':'https://twitter.com','enable':true},"
            + "{'_id':'icon4','name':'wildcard','tag':'wildcard','link':'','enable':true}]", JsonArray.class);
    private static final JsonArray QUESTIONS = gson.fromJson("["
            + "{'_id':'q1','question':'Who can read my passwords?','answer':'Only you: passwords, card numbers and"
            + " CVVs are encrypted on your phone before they are saved.','enable':true,'sort_order':1},"
            + "{'_id':'q2','question':'How do I lock the app?','answer':'Account, then App lock: use your"
            + " fingerprint or a PIN.','enable':true,'sort_order':2}]", JsonArray.class);
    /** The settings rows (the app's version row); a test may change them to try the update check. */
    public static final JsonArray SETTINGS = gson.fromJson(
            "[{'flag':false,'name':'Version','type':'version','value':'8'}]", JsonArray.class);

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> records = new HashMap<>();
    private int nextId = 1;

    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) and returns its base URL. */
    public static String start(int port) throws IOException {
        KeeperBackend backend = new KeeperBackend();
        for (String kind : new String[]{"notes", "cards", "passwords"}) backend.records.put(kind, new LinkedHashMap<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Keeper backend replacement at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement out;
        try {
            out = route(exchange);
        } catch (Failure failure) {
            code = failure.code;
            JsonObject message = new JsonObject();
            message.addProperty("message", failure.getMessage());
            out = gson.fromJson("{'statusCode':" + code + ",'message':[{'messages':[" + message + "]}]}", JsonObject.class);
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonElement route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        JsonObject query = form(exchange.getRequestURI().getRawQuery());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = text.isEmpty() ? new JsonObject()
                : type != null && type.contains("x-www-form-urlencoded") ? form(text) : gson.fromJson(text, JsonObject.class);
        String kind = path[0], id = path.length > 1 ? path[1] : null;
        if (kind.equals("auth")) return auth(method + " " + String.join("/", path), query, body);
        if (kind.equals("questions")) return QUESTIONS;
        if (kind.equals("settings")) return filter(SETTINGS, "type", str(query, "type"), false);
        if (kind.equals("icons")) return filter(ICONS, "tag", str(query, "tag_contains"), true);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject me = auth == null ? null : users.get(tokens.get(auth.replaceFirst("^Bearer ", "")));
        if (me == null) throw new Failure(401, "Invalid token.");
        String myId = str(me, "_id");
        if (kind.equals("users") && "me".equals(id) && method.equals("GET")) return shown(me);
        if (kind.equals("users") && method.equals("PUT")) {
            if (!myId.equals(id)) throw new Failure(403, "Forbidden");
            for (String key : new String[]{"password", "phone"}) if (body.has(key)) me.addProperty(key, str(body, key));
            for (String key : new String[]{"notification", "active"}) {
                if (body.has(key)) me.addProperty(key, Boolean.parseBoolean(str(body, key)));
            }
            return shown(me);
        }
        Map<String, JsonObject> store = records.get(kind);
        if (store == null) throw new Failure(404, "Not Found");
        if (id == null && method.equals("GET")) {
            JsonArray list = new JsonArray();
            String user = str(query, "user"), name = str(query, "name_contains");
            for (JsonObject record : store.values()) {
                if (str(record, "user").equals(myId) && (user == null || user.equals(myId))
                        && (name == null || str(record, "name") != null && str(record, "name").toLowerCase().contains(name.toLowerCase()))) {
                    list.add(populated(record));
                }
            }
            return list;
        }
        if (id == null && method.equals("POST")) {
            String newId = String.format("%024x", nextId++);
            body.addProperty("_id", newId);
            body.addProperty("id", newId);
            body.addProperty("createdAt", Instant.now().toString());
            body.addProperty("updatedAt", Instant.now().toString());
            body.addProperty("user", myId);
            store.put(newId, body);
            return populated(body);
        }
        JsonObject record = store.get(id);
        if (record == null || !str(record, "user").equals(myId)) throw new Failure(404, "Not Found");
        if (method.equals("DELETE")) return populated(store.remove(id));
        if (!method.equals("PUT")) throw new Failure(405, "Method Not Allowed");
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!entry.getKey().matches("_id|id|user|createdAt")) record.add(entry.getKey(), entry.getValue());
        }
        record.addProperty("updatedAt", Instant.now().toString());
        return populated(record);
    }

    private JsonElement auth(String call, JsonObject query, JsonObject body) {
        switch (call) {
            case "POST auth/local": {
                String identifier = str(body, "identifier"), password = str(body, "password");
                for (JsonObject user : users.values()) {
                    if ((user.get("email").getAsString().equalsIgnoreCase(identifier) || user.get("username").getAsString().equals(identifier))
                            && password != null && password.equals(str(user, "password"))) {
                        return session(user);
                    }
                }
                throw new Failure(400, "Identifier or password invalid.");
            }
            case "POST auth/local/register": {
                String email = str(body, "email"), password = str(body, "password");
                if (email == null || email.isEmpty()) throw new Failure(400, "Please provide your email.");
                if (password == null || password.isEmpty()) throw new Failure(400, "Please provide your password.");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(400, "Please provide valid email address.");
                if (findByEmail(email) != null) throw new Failure(400, "Email is already taken.");
                String username = str(body, "username") == null ? email : str(body, "username");
                for (JsonObject user : users.values()) {
                    if (user.get("username").getAsString().equals(username)) throw new Failure(400, "Username already taken.");
                }
                body.addProperty("username", username);
                return session(newUser(body, "local"));
            }
            case "POST auth/forgot-password": {
                JsonObject user = findByEmail(str(body, "email"));
                if (user == null) throw new Failure(400, "This email does not exist.");
                lastResetCode = UUID.randomUUID().toString().substring(0, 8);
                resetCodes.put(lastResetCode, str(user, "_id"));
                System.out.println("Keeper backend: reset code for " + str(user, "email") + ": " + lastResetCode);
                return gson.fromJson("{'ok':true}", JsonObject.class);
            }
            case "POST auth/reset-password": {
                String password = str(body, "password");
                if (password == null || !password.equals(str(body, "passwordConfirmation"))) throw new Failure(400, "Passwords do not match.");
                String userId = resetCodes.remove(str(body, "code"));
                if (userId == null) throw new Failure(400, "Incorrect code provided.");
                users.get(userId).addProperty("password", password);
                return gson.fromJson("{'ok':true}", JsonObject.class);
            }
            case "GET auth/google/callback":
            case "GET auth/facebook/callback": {
                // The sign-in stand-ins hand back an access token; each token is one person.
                String token = str(query, "access_token"), provider = call.split("/")[1];
                if (token == null || token.isEmpty()) throw new Failure(400, "Invalid token.");
                String email = token.contains("@") ? token : token + "@" + provider + ".local";
                JsonObject user = findByEmail(email);
                if (user == null) {
                    JsonObject fields = new JsonObject();
                    fields.addProperty("email", email);
                    fields.addProperty("username", email);
                    user = newUser(fields, provider);
                }
                return session(user);
            }
            default:
                throw new Failure(404, "Not Found");
        }
    }

    private JsonObject newUser(JsonObject fields, String provider) {
        JsonObject user = fields.deepCopy();
        String id = String.format("%024x", nextId++);
        user.addProperty("_id", id);
        user.addProperty("provider", provider);
        user.addProperty("confirmed", true);
        user.addProperty("blocked", false);
        user.addProperty("active", true);
        user.addProperty("notification", false);
        user.addProperty("createdAt", Instant.now().toString());
        users.put(id, user);
        return user;
    }

    private JsonObject findByEmail(String email) {
        for (JsonObject user : users.values()) if (user.get("email").getAsString().equalsIgnoreCase(email)) return user;
        return null;
    }

    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(user, "_id"));
        JsonObject session = new JsonObject();
        session.addProperty("jwt", token);
        session.add("user", shown(user));
        return session;
    }

    private JsonObject shown(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private JsonObject populated(JsonObject record) {
        JsonObject copy = record.deepCopy();
        copy.add("user", shown(users.get(str(record, "user"))));
        return copy;
    }

    private static JsonArray filter(JsonArray items, String field, String value, boolean contains) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            String text = str(item.getAsJsonObject(), field);
            if (value == null || (contains ? text.toLowerCase().contains(value.toLowerCase()) : text.equals(value))) result.add(item);
        }
        return result;
    }

    private static JsonObject form(String text) {
        JsonObject fields = new JsonObject();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] parts = pair.split("=", 2);
                fields.addProperty(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
