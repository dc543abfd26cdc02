/*
 * Backend stand-in: the in-memory state. Tables of JSON objects, seeded from every *.json file in stubs/server/seed/
 * (each file is an object whose keys are table names and whose values are arrays of rows; files add to the same tables).
 * Routes read and change the rows; nothing is written back to disk.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {
    /** Shift of the server's clock in milliseconds (a test may move time on). */
    public static volatile long clockOffset;

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Free-form state a route keeps that isn't a table row, by key. */
    public final Map<String, Object> misc = new LinkedHashMap<>();
    private final Random random = new Random();
    private long serial = 1000;

    public static long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** "yyyy-MM-dd HH:mm:ss" of the server's clock. */
    public static String nowText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now()));
    }

    /** The store seeded from the folder named by -Dbackend.seed (default stubs/server/seed). */
    public static Store seeded() {
        Store s = new Store();
        File dir = new File(System.getProperty("backend.seed", "stubs/server/seed"));
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no seed folder: " + dir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            try {
                s.load(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return s;
    }

    public void load(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
    }

    /** The rows of a table (created empty on first use); the live list. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of the table whose field equals value (as a string), or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) {
            if (value.equals(text(row, field))) return row;
        }
        return null;
    }

    /** The rows of the table whose field equals value (as a string). */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, field))) out.add(row);
        }
        return out;
    }

    public static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A new unique number with the given prefix, e.g. "HO" + date + serial. */
    public synchronized String nextNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date(now())) + (++serial);
    }

    /** A random string of digits. */
    public String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    public JsonObject memberByNo(String memberNo) {
        return memberNo == null || memberNo.isEmpty() ? null : find("members", "memberNo", memberNo);
    }

    public JsonObject memberByToken(String token) {
        return token == null || token.isEmpty() ? null : find("members", "token", token);
    }

    /** Rows of a page: pageNum from 1, pageSize rows each. */
    public static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        if (pageSize <= 0 || from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }
}
