/*
 * Stand-in for the backend API server at AppConfig.API_BASE_URL: a small HTTP server on 127.0.0.1
 * that answers the paths the app requests from its own data, worked out on each request.
 */
package com.ralreza.backend;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.prototype.data.proto.HongBaoProto;
import com.ralreza.prototype.data.proto.NetworkData;
import com.ralreza.prototype.data.proto.Protos;
import com.ralreza.prototype.data.proto.ReadTaskProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    private static final String[] READING_TITLES = {"今日头条速览", "本地新闻精选", "健康生活小知识"};
    private static final String KNOWN_PACKAGE = "com.ralreza.puppet";

    private final HttpServer server;
    /** group id to its end time (epoch seconds) and the rights it has left */
    private final Map<Integer, int[]> groups = new TreeMap<>();
    private final List<Protos.InstallRequest> installRequests = new CopyOnWriteArrayList<>();

    public BackendServer(int port) throws IOException {
        int now = (int) (System.currentTimeMillis() / 1000);
        groups.put(1, new int[]{now + 600, 2});
        groups.put(2, new int[]{now + 1800, 1});
        groups.put(3, new int[]{now + 3600, 0});
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public List<Protos.InstallRequest> getInstallRequests() {
        return installRequests;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] reply = reply(exchange.getRequestURI().getPath(), exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null || reply.length == 0 ? -1 : reply.length);
            if (reply != null) {
                exchange.getResponseBody().write(reply);
            }
        }
    }

    /**
     * The reply to a request, or null for a path or package it does not know.
     */
    private byte[] reply(String path, byte[] body) throws InvalidProtocolBufferException {
        NetworkData.Reply.Builder reply = NetworkData.Reply.newBuilder().setCode(1);
        if (path.endsWith("/hongBao/getGroupList")) {
            HongBaoProto.HongBaoGroup.HongBaoGroupList.Builder list = HongBaoProto.HongBaoGroup.HongBaoGroupList.newBuilder();
            groups.forEach((id, group) -> list.addGroups(HongBaoProto.HongBaoGroup.newBuilder().setId(id).setEndTime(group[0])));
            reply.setData(list.build().toByteString());
        } else if (path.endsWith("/hongBao/qiangWenHao")) {
            int[] group = groups.get(HongBaoProto.QueryRightRequest.parseFrom(body).getId());
            if (group == null) {
                reply.setCode(2).setMsg("红包群不存在");
            } else if (group[1] > 0) {
                group[1]--;
                reply.setCode(0).setData(HongBaoProto.QueryRightResponse.getDefaultInstance().toByteString());
            }
        } else if (path.endsWith("/reading/getItems")) {
            ReadTaskProto.ReadingItem.ReadingItemList.Builder list = ReadTaskProto.ReadingItem.ReadingItemList.newBuilder();
            for (String title : READING_TITLES) {
                list.addItems(ReadTaskProto.ReadingItem.newBuilder().setTitle(title));
            }
            reply.setData(list.build().toByteString());
        } else if (path.endsWith("/global/installRequest")) {
            Protos.InstallRequest request = Protos.InstallRequest.parseFrom(body);
            installRequests.add(request);
            if (!request.getPackageName().equals(KNOWN_PACKAGE)) {
                return null;
            }
        } else {
            return null;
        }
        return reply.build().toByteArray();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on 127.0.0.1:" + server.getPort());
    }
}
