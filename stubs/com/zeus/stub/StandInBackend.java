/*
 * Stand-in for the SDK's backend (a game's server, not rebuilt): a loopback HTTP server where base_url points,
 * issuing login tokens and answering the ad parameters kept in stubs/backend.json
 * by their query (appKey, channel, adChannel); it logs each request's headers.
 */
package com.zeus.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zeus.sdk.tools.InnerTools;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInBackend {

    public static final List<String> LOG = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        JSONObject adParams = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/backend.json")),
                StandardCharsets.UTF_8));
        URI baseUrl = URI.create(InnerTools.getSetting("base_url"));
        server = HttpServer.create(new InetSocketAddress(baseUrl.getHost(), baseUrl.getPort()), 0);
        server.createContext("/yunsdk/client/user/login",
                exchange -> answer(exchange, 200, "{\"code\":0,\"token\":\"" + UUID.randomUUID() + "\"}"));
        server.createContext("/yunsdk/admgmt/client/channel/loadAdParam", exchange -> {
            JSONObject data = adParams.getJSONObject(exchange.getRequestURI().getQuery());
            if (data == null) {
                answer(exchange, 404, "{\"code\":404,\"msg\":\"unknown app key, channel or ad channel\"}");
            } else {
                answer(exchange, 200, new JSONObject().fluentPut("code", 0).fluentPut("data", data).toJSONString());
            }
        });
        server.start();
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        String line = exchange.getRequestURI() + " Self-Agent=" + headers.getFirst("Self-Agent")
                + " Custom-UA=" + headers.getFirst("Custom-UA") + " token=" + headers.getFirst("token");
        System.out.println("backend: " + line);
        LOG.add(line);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
