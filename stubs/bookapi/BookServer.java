// Stand-in for the book API server, which can't be had here: serves a JSON file of rankings
// (id: books) on 127.0.0.1.
package bookapi;

import com.google.gson.JsonArray;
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
        server.createContext("/book/fuzzy-search", ex -> {
            String keyword = ex.getRequestURI().getQuery().substring(6);
            JsonArray books = new JsonArray();
            for (String id : rankings.keySet()) {
                for (JsonElement book : rankings.getAsJsonArray(id)) {
                    JsonObject b = book.getAsJsonObject();
                    if (b.get("title").getAsString().contains(keyword) || b.get("author").getAsString().contains(keyword)) {
                        books.add(book);
                    }
                }
            }
            reply(ex, 200, "books", books);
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
