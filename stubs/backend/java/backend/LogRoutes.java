/*
 * Stand-in of the client log and event statistics servers (part of the backend stand-in): keeps
 * the log lines and the event records that the app uploads, in state "log.lines" and
 * "stat.records".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        List<String> logLines = backend.state("log.lines", () -> Collections.synchronizedList(new ArrayList<>()));
        List<String> statRecords = backend.state("stat.records", () -> Collections.synchronizedList(new ArrayList<>()));

        // One log file per GET: its lines as a JSON array in the raw query string.
        backend.route("/clientlog/v1/file", request -> {
            String raw = request.params.keySet().iterator().hasNext() ? request.params.keySet().iterator().next() : "";
            JsonArray lines = JsonParser.parseString(raw).getAsJsonArray();
            lines.forEach(line -> logLines.add(line.getAsString()));
            return lines.size();
        });

        // Log text posted as the body.
        backend.route("/clientlog/v1/upload", request -> {
            String body = new String(request.body, StandardCharsets.UTF_8);
            for (String line : body.split("\n")) {
                if (!line.isEmpty()) {
                    logLines.add(line);
                }
            }
            return "";
        });

        // An event file as the multipart part "stat": one record per line.
        backend.route("/clientlog/v1", request -> {
            String body = new String(request.body, StandardCharsets.UTF_8);
            int start = body.indexOf("\r\n\r\n");
            if (!body.contains("name=\"stat\"") || start < 0) {
                throw new Backend.Fail("1001", "no stat part");
            }
            String content = body.substring(start + 4, body.lastIndexOf("\r\n--"));
            int count = 0;
            for (String record : content.split("\n")) {
                if (!record.isEmpty()) {
                    statRecords.add(record);
                    count++;
                }
            }
            return count;
        });
    }
}
