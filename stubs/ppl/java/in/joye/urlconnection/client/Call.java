/*
 * Stand-in of the joye urlconnection client, for the clientstat upload: runs a request over
 * HttpURLConnection (multipart/form-data for MULTIPART) and parses the JSON answer with Gson.
 */
package in.joye.urlconnection.client;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import in.joye.urlconnection.mime.TypedFile;

public class Call<T> {
    private final Request request;
    private final Type responseType;

    public Call(Request request, Type responseType) {
        this.request = request;
        this.responseType = responseType;
    }

    public ResponseWrapper<T> execute() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            conn.setRequestMethod(request.method);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (request.type == RequestType.MULTIPART) {
                String boundary = "----urlconnection" + System.nanoTime();
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                try (OutputStream out = conn.getOutputStream()) {
                    for (Map.Entry<String, TypedFile> part : request.parts.entrySet()) {
                        TypedFile file = part.getValue();
                        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                                + "\"; filename=\"" + file.fileName() + "\"\r\nContent-Type: " + file.mimeType()
                                + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                        out.write(Files.readAllBytes(file.file().toPath()));
                        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                    }
                    out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = in == null ? "" : read(in);
            T body;
            try {
                body = text.isEmpty() ? null : new Gson().<T>fromJson(text, responseType);
            } catch (com.google.gson.JsonParseException e) {
                throw new IOException("not a JSON answer: " + text, e);
            }
            return new ResponseWrapper<>(status, body);
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = input.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
