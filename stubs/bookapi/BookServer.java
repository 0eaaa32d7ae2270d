// Stand-in for the book API server, which can't be had here: answers GET /ranking/{id} on
// 127.0.0.1 from a JSON file that maps each ranking id to its list of books.
// Start: java bookapi.BookServer PORT FILE
package bookapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BookServer {
    public static HttpServer start(int port, String file) throws IOException {
        JsonObject rankings = new JsonParser().parse(Files.newBufferedReader(Paths.get(file))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ranking/", ex -> {
            JsonElement books = rankings.get(ex.getRequestURI().getPath().substring(9));
            JsonObject ranking = new JsonObject();
            ranking.add("books", books);
            reply(ex, books == null ? 404 : 200, "ranking", ranking);
        });
        server.start();
        return server;
    }

    static void reply(HttpExchange ex, int code, String name, JsonElement value) throws IOException {
        JsonObject body = new JsonObject();
        body.add(name, value);
        byte[] bytes = body.toString().getBytes("UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }
}
