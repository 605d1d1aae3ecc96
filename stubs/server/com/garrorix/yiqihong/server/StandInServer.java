package com.garrorix.yiqihong.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's back end: an HTTP server on 127.0.0.1 answering the app's endpoints in
 * the YQHBaseBean envelope {"code":"200","message":..,"data":..} from what it keeps in a Store.
 * start() points the JVM's http.proxyHost/http.proxyPort at it, so requests for the app's hosts
 * (utils/U) arrive here with absolute URIs; endpoints are keyed by the URI's path
 * (e.g. "/ums/v1/user/login"). Endpoint classes register their paths from the constructor.
 */
public final class StandInServer {
    private static StandInServer running;

    private final Store store = new Store();
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final HttpServer http;

    private StandInServer() throws IOException {
        UserEndpoints.register(this);
        LoginEndpoints.register(this);
        ImageEndpoints.register(this);
        ProfileEndpoints.register(this);
        WalletEndpoints.register(this);
        LuckyEndpoints.register(this);
        MerchantEndpoints.register(this);
        CouponEndpoints.register(this);
        PacketEndpoints.register(this);
        HbListEndpoints.register(this);
        HomeEndpoints.register(this);
        CityEndpoints.register(this);
        SettingsEndpoints.register(this);
        InsuranceEndpoints.register(this);
        MessageEndpoints.register(this);
        MemberEndpoints.register(this);
        FindEndpoints.register(this);
        ShopEndpoints.register(this);
        DetailEndpoints.register(this);
        RainEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with an empty store on a free port, proxies HTTP to it, returns the port. */
    public static int start() {
        stop();
        synchronized (StandInServer.class) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            int port = running.http.getAddress().getPort();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
            return port;
        }
    }

    /** Stops the server; an answer still being made finds it stopped (the lock is not held while waiting for it). */
    public static void stop() {
        HttpServer http;
        synchronized (StandInServer.class) {
            if (running == null) {
                return;
            }
            http = running.http;
            running = null;
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        http.stop(0);
    }

    public static synchronized Store store() {
        if (running == null) {
            throw new IllegalStateException("StandInServer is not started");
        }
        return running.store;
    }

    /** The last SMS code the server "sent" to the phone, or null. */
    public static String smsCodeFor(String phone) {
        return store().smsCodeFor(phone);
    }

    /** A user the server keeps, as if registered; walletMoney like "100.00". */
    public static User addUser(String phone, String password, String nickName, String walletMoney) {
        return store().addUser(phone, password, nickName, new BigDecimal(walletMoney));
    }

    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        try {
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                status = 404;
                envelope.put("code", "404");
                envelope.put("message", "接口不存在");
            } else {
                Call call = new Call(path, exchange.getRequestHeaders().getFirst("token"), store);
                try {
                    readParams(exchange, call);
                    Object answer = endpoint.answer(call);
                    if (answer instanceof byte[]) { // a file, sent as it is
                        exchange.sendResponseHeaders(200, ((byte[]) answer).length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write((byte[]) answer);
                        }
                        return;
                    }
                    Reply reply = answer instanceof Reply ? (Reply) answer : Reply.ok("成功", answer);
                    envelope.put("code", reply.code);
                    envelope.put("message", reply.message);
                    envelope.put("data", reply.data);
                } catch (Refusal refusal) {
                    envelope.put("code", refusal.code);
                    envelope.put("message", refusal.getMessage());
                    envelope.put("data", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            envelope.clear();
            envelope.put("code", "500");
            envelope.put("message", "服务器错误");
        }
        byte[] bytes = Json.write(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Params from the query string, then from a JSON, form or multipart body. */
    private static void readParams(HttpExchange exchange, Call call) throws IOException {
        readForm(exchange.getRequestURI().getRawQuery(), call);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) {
                readMultipart(body, m.group(1), call);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8), call);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                Object json;
                try {
                    json = Json.parse(text);
                } catch (IllegalArgumentException e) {
                    throw new Refusal("请求格式错误");
                }
                if (json instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                        call.params.put(String.valueOf(e.getKey()), e.getValue());
                    }
                }
            }
        }
    }

    private static void readForm(String form, Call call) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            call.params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void readMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0 && !text.startsWith("--", pos + delimiter.length())) {
            int start = pos + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, start);
            int headerEnd = text.indexOf("\r\n\r\n", start);
            if (next < 0 || headerEnd < 0) {
                return;
            }
            String headers = new String(text.substring(start, headerEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                call.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                call.files.add(new Call.Upload(name, fileName, content));
            }
            pos = next + 2;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
