// Stand-in for the app's call token server (the backend that IApiService's POST get-token reaches,
// which issues Twilio Video access tokens). It listens on 127.0.0.1:3000, or on the port given as
// the first argument, and answers POST /get-token with {"data":{"busy":false,"accessToken":...,
// "roomName":...}} (AccessTokenModel.Response). The token is Base64url of the JSON
// {identity, room, iat} followed by "." and its HMAC-SHA256, signed with a key drawn at each start.
// It has no view of who is in a call, so it never reports busy. Point the app at it with the
// system property welnero.api (default http://127.0.0.1:3000/).
package tokenserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TokenServer {

    private final byte[] key = new byte[32];

    private TokenServer() {
        new SecureRandom().nextBytes(key);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3000;
        TokenServer tokens = new TokenServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/get-token", tokens::handle);
        server.start();
        System.out.println("Token server on http://127.0.0.1:" + port + "/get-token");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String identity = field(body, "identity");
            if (identity == null || identity.isEmpty()) {
                send(exchange, 400, "{\"error\":\"identity is required\"}");
                return;
            }
            String room = field(body, "roomName");
            if (room == null || room.isEmpty()) {
                room = UUID.randomUUID().toString();
            }
            String token = token(identity, room);
            send(exchange, 200, "{\"data\":{\"busy\":false,\"accessToken\":\"" + token
                    + "\",\"roomName\":\"" + escape(room) + "\"}}");
        } catch (Exception e) {
            send(exchange, 500, "{\"error\":\"" + escape(String.valueOf(e.getMessage())) + "\"}");
        }
    }

    /** Base64url(JSON {identity, room, iat}) + "." + Base64url(HMAC-SHA256 of that text). */
    private String token(String identity, String room) throws Exception {
        String claims = "{\"identity\":\"" + escape(identity) + "\",\"room\":\"" + escape(room)
                + "\",\"iat\":" + System.currentTimeMillis() / 1000 + "}";
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String payload = b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return payload + "." + b64.encodeToString(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
    }

    /** The string value of a top-level "name": "value" pair in the request body, or null. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : null;
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
