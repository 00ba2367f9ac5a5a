/*
 * Stand-in for the lottery results server, which cannot be reached here. It runs on this machine
 * as the JVM's HTTP proxy, so the app keeps its fixed http://*.example URLs, and it computes every
 * answer from a draws data file (stubs/server/draws.csv): getAll*.php lists one game's draws
 * newest first; getLastMaryland.php gives each game's newest draw with its next draw day
 * (prochain_tirage) and jackpot; any other path answers 404.
 */
package results;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

import static java.time.DayOfWeek.*;

public class ResultsServer {
    /** The draws that the app is run against. */
    public static final Path DRAWS = Paths.get("stubs/server/draws.csv");

    private static final String API = "/loto_usa_api/Api/";
    private static final Map<String, String> GAME_OF_PATH = new HashMap<>();
    /** Each game's draw days, in the order getLastMaryland.php lists the games. */
    private static final Map<String, Set<DayOfWeek>> DRAW_DAYS = new LinkedHashMap<>();

    static {
        game("mega_millions", "getAllMega_millions.php", TUESDAY, FRIDAY);
        game("power_ball", "getAllPower_ball.php", MONDAY, WEDNESDAY, SATURDAY);
        game("cash_4_life", "getAllCash_4_life.php");
        game("match_5", "getAllMaryland_match_5.php");
        game("multi_match", "getAllMaryland_multi_match.php", MONDAY, THURSDAY);
        game("pick_3_midday", "getAllMaryland_pick_3.php");
        game("pick_3_evening", "getAllMaryland_pick_3_evening.php");
        game("pick_4_midday", "getAllMaryland_pick_4.php");
        game("pick_4_evening", "getAllMaryland_pick_4_evening.php");
    }

    /** A game drawn every day names no days. */
    private static void game(String key, String getAll, DayOfWeek... days) {
        GAME_OF_PATH.put(API + getAll, key);
        DRAW_DAYS.put(key, days.length == 0 ? EnumSet.allOf(DayOfWeek.class) : EnumSet.copyOf(Arrays.asList(days)));
    }

    /** Each game's rows (game, draw date, numbers, jackpot), newest first. */
    private final Map<String, List<String[]>> draws = new HashMap<>();
    private HttpServer server;

    public ResultsServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] row = line.split(",", -1);
                draws.computeIfAbsent(row[0], game -> new ArrayList<>()).add(row);
            }
        }
        for (List<String[]> rows : draws.values()) {
            rows.sort(Comparator.comparing((String[] row) -> LocalDate.parse(row[1])).reversed());
        }
    }

    /** Listens on a free loopback port and returns it. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // As a proxy it gets the absolute URL; only its path picks the answer.
        String json = answer(exchange.getRequestURI().getPath());
        byte[] body = (json == null ? "Not found" : json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", json == null ? "text/plain" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String path) {
        if (path.equals(API + "getLastMaryland.php")) {
            StringJoiner games = new StringJoiner(",", "[{", "}]");
            for (String game : DRAW_DAYS.keySet()) {
                List<String[]> rows = draws.getOrDefault(game, List.of());
                games.add(quote(game) + ":[" + (rows.isEmpty() ? "" : drawJson(rows.get(0), true)) + "]");
            }
            return games.toString();
        }
        String game = GAME_OF_PATH.get(path);
        if (game == null) {
            return null;
        }
        StringJoiner list = new StringJoiner(",", "[", "]");
        for (String[] row : draws.getOrDefault(game, List.of())) {
            list.add(drawJson(row, false));
        }
        return list.toString();
    }

    private static String drawJson(String[] row, boolean latest) {
        StringJoiner json = new StringJoiner(",", "{", "}");
        String[] numbers = row[2].trim().split(" +");
        for (int i = 0; i < numbers.length; i++) {
            json.add(quote("n" + (i + 1)) + ":" + quote(numbers[i]));
        }
        json.add(quote("tirage_du") + ":" + quote(row[1]));
        if (latest) {
            json.add(quote("prochain_tirage") + ":" + quote(nextDraw(row[0], LocalDate.parse(row[1])).toString()));
            if (!row[3].isEmpty()) {
                json.add(quote("jackpot") + ":" + quote(row[3]));
            }
        }
        return json.toString();
    }

    /** The first of the game's draw days after the given draw. */
    private static LocalDate nextDraw(String game, LocalDate drawn) {
        LocalDate next = drawn.plusDays(1);
        while (!DRAW_DAYS.get(game).contains(next.getDayOfWeek())) {
            next = next.plusDays(1);
        }
        return next;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
