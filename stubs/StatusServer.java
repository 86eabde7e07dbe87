// Stands in for the status service, which can't be had here: a small working one on the JDK's HTTP
// server. Run: java stubs/StatusServer.java PORT FILE. GET /api/statuses?lastId=N answers a JSON
// array of the statuses in FILE with statusId above N, ascending. FILE holds one status a line:
// statusId, categoryId, created_at and text, tab-separated.
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

public class StatusServer {

    public static void main(String[] args) throws Exception {
        List<String[]> statuses = Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8).stream()
                .filter(line -> !line.isEmpty())
                .map(line -> line.split("\t", 4))
                .sorted((a, b) -> Integer.parseInt(a[0]) - Integer.parseInt(b[0]))
                .collect(Collectors.toList());
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/api/statuses", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            int lastId = query != null && query.startsWith("lastId=") ? Integer.parseInt(query.substring(7)) : 0;
            String body = statuses.stream()
                    .filter(s -> Integer.parseInt(s[0]) > lastId)
                    .map(s -> "{\"statusId\":" + s[0] + ",\"categoryId\":" + s[1] + ",\"created_at\":" + quote(s[2])
                            + ",\"status\":" + quote(s[3]) + "}")
                    .collect(Collectors.joining(",", "[", "]"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("Status service on http://localhost:" + args[0] + "/api/ with " + statuses.size() + " statuses");
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
