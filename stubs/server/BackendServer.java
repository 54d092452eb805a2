// Stand-in for the job app's backend server: a small HTTP server on this machine
// answering the /api.php calls of the app and its tests.
package server;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Pattern;
import org.json.*;

public class BackendServer {
    public final JSONObject settings;
    public final JSONArray jobs, cities, countries;
    public final Set<String> blocked = new HashSet<>();
    public final List<JSONObject> devices = new ArrayList<>();
    public final List<JSONObject> users = new ArrayList<>();
    public final File uploads;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private record Part(String filename, byte[] bytes) {}

    private BackendServer(int port, JSONObject data) throws IOException, JSONException {
        settings = data.getJSONObject("settings");
        jobs = data.getJSONArray("jobs");
        cities = data.getJSONArray("cities");
        countries = data.getJSONArray("countries");
        for (int i = 0; i < data.getJSONArray("blocked").length(); i++) {
            blocked.add(data.getJSONArray("blocked").getString(i));
        }
        uploads = Files.createTempDirectory("resumes").toFile();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api.php", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port, String dataFile) throws IOException {
        try {
            return new BackendServer(port, new JSONObject(Files.readString(Path.of(dataFile), UTF_8)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("jobs.port", 8089);
        start(port, args.length > 0 ? args[0] : "stubs/server/data.json");
        System.out.println("Backend server listening on http://localhost:" + port + "/api.php");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String query = Objects.toString(ex.getRequestURI().getRawQuery(), "");
        Map<String, String> p = new HashMap<>(); // set query and form fields
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            put(p, URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        Part file = multipart(ex, p);
        byte[] out;
        try {
            JSONObject body = answer(query.split("&")[0].split("=")[0], p, file);
            out = new JSONObject().put("JOBS_APP", body).toString().getBytes(UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject answer(String call, Map<String, String> p, Part file) throws IOException, JSONException {
        switch (call) {
            case "device_register": {
                String adv = p.getOrDefault("devi_advertising_id", ""), android = p.getOrDefault("devi_android_id", "");
                JSONObject d = devices.stream().filter(r -> r.optString("devi_android_id").equals(android)
                        && r.optString("devi_advertising_id").equals(adv)).findFirst().orElse(null);
                if (d == null) {
                    d = new JSONObject().put("devi_id", String.valueOf(devices.size() + 1))
                            .put("devi_advertising_id", adv).put("devi_android_id", android);
                    devices.add(d);
                }
                return ok("Device registered", new JSONArray().put(d), 1);
            }
            case "app_status": {
                String id = p.getOrDefault("devi_id", "");
                JSONObject d = find(devices, "devi_id", id);
                boolean off = d != null && (blocked.contains(d.optString("devi_advertising_id"))
                        || blocked.contains(d.optString("devi_android_id")));
                JSONObject row = new JSONObject(settings.toString()).put("devi_id", id)
                        .put("devi_location", "Australia").put("devi_status", off ? 0 : 1);
                return ok("App status", new JSONArray().put(row), 1);
            }
            case "job_search": {
                List<JSONObject> found = new ArrayList<>();
                for (int i = 0; i < jobs.length(); i++) {
                    if (matches(jobs.getJSONObject(i), p)) {
                        found.add(jobs.getJSONObject(i));
                    }
                }
                if (found.isEmpty()) {
                    return fail("No jobs found");
                }
                int from = Math.min(found.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * 10);
                return ok("Jobs found", new JSONArray(found.subList(from, Math.min(found.size(), from + 10))), found.size());
            }
            case "city_list":
                return ok("City list", cities, cities.length());
            case "country_list":
                return ok("Country list", countries, countries.length());
            case "user_register": {
                String email = p.getOrDefault("user_email", "");
                if (users.stream().anyMatch(u -> u.optString("user_email").equalsIgnoreCase(email))) {
                    return fail("Email already registered");
                }
                JSONObject u = new JSONObject().put("user_id", String.valueOf(users.size() + 1));
                for (String key : new String[] {"user_type", "user_coun_id", "user_name", "user_email", "user_password"}) {
                    u.put(key, p.getOrDefault(key, ""));
                }
                users.add(u.put("user_resume", ""));
                return ok("Registration successful", withoutPassword(u), 1);
            }
            case "upload_resume": {
                JSONObject u = find(users, "user_id", p.getOrDefault("user_id", ""));
                if (u == null) {
                    return fail("User not found");
                }
                if (file == null || file.bytes().length == 0) {
                    return fail("No resume file");
                }
                String name = u.optString("user_id") + "_" + file.filename();
                Files.write(new File(uploads, name).toPath(), file.bytes());
                u.put("user_resume", name);
                return ok("Resume uploaded successfully", withoutPassword(u), 1);
            }
            default:
                return fail("Unknown request");
        }
    }

    private static void put(Map<String, String> p, String name, String value) {
        if (!value.isEmpty() && !value.equals("null")) {
            p.put(name, value);
        }
    }

    private static JSONObject find(List<JSONObject> rows, String key, String value) {
        return rows.stream().filter(r -> r.optString(key).equals(value)).findFirst().orElse(null);
    }

    private static boolean matches(JSONObject job, Map<String, String> p) {
        String text = (job.optString("job_title") + "\n" + job.optString("job_designation")).toLowerCase();
        return Arrays.stream(p.getOrDefault("keyword", "").toLowerCase().split("-")).allMatch(text::contains)
                && same(job, "job_city_id", p.get("city_id")) && same(job, "job_cate_id", p.get("cate_id"))
                && same(job, "job_outline_id", p.get("outl_id"));
    }

    private static boolean same(JSONObject job, String key, String value) {
        return value == null || value.equals(job.optString(key));
    }

    private static JSONArray withoutPassword(JSONObject user) throws JSONException {
        JSONObject copy = new JSONObject(user.toString());
        copy.remove("user_password");
        return new JSONArray().put(copy);
    }

    private static JSONObject ok(String message, JSONArray data, int total) throws JSONException {
        return new JSONObject().put("status", "ok").put("message", message).put("data", data).put("total_records", total);
    }

    private static JSONObject fail(String message) throws JSONException {
        return ok(message, new JSONArray(), 0).put("status", "failed");
    }

    // Reads a multipart/form-data body: text fields go into p, the file part is returned.
    private static Part multipart(HttpExchange ex, Map<String, String> p) throws IOException {
        Part file = null;
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (!type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        for (String section : body.split(Pattern.quote(boundary))) {
            int end = section.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = section.substring(0, end), filename = attribute(head, "filename");
            byte[] content = section.substring(end + 4, section.length() - 2).getBytes(ISO_8859_1);
            if (filename == null) {
                put(p, attribute(head, "name"), new String(content, UTF_8));
            } else {
                file = new Part(filename, content);
            }
        }
        return file;
    }

    private static String attribute(String head, String key) {
        int start = head.indexOf(" " + key + "=\"") + key.length() + 3;
        return start < key.length() + 3 ? null : head.substring(start, head.indexOf('"', start));
    }
}
