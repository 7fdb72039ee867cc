// Part of the backend stand-in (stubs/server), which replaces the app's HTTP backend in tests and StartApp.
package com.talnemex.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the backend stand-in: its path without the host and leading slashes, and its
 * parameters from the query string and the body, as xUtils 3.5.0 sends them: a form
 * (application/x-www-form-urlencoded), a multipart/form-data body (text parts are parameters,
 * parts with a filename are files), or, for a single File with no other parameter, the file's
 * bytes as the whole body (kept as one file part without a field name).
 */
public class Request {

    /** An uploaded file. field and filename are null for a bare body. */
    public static class Part {
        public final String field, filename, contentType;
        public final byte[] data;

        Part(String field, String filename, String contentType, byte[] data) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        /** ".jpg" etc. from the filename, else from the content type, else "". */
        String extension() {
            if (filename != null && filename.matches(".*\\.[A-Za-z0-9]{1,5}")) {
                return filename.substring(filename.lastIndexOf('.')).toLowerCase();
            }
            if (contentType != null && contentType.startsWith("image/")) {
                String sub = contentType.substring(6).split(";")[0].trim();
                return "." + (sub.equals("jpeg") ? "jpg" : sub);
            }
            return "";
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    public final String method;
    /** The URI path without leading slashes: "api/user_login", "upload.do". */
    public final String path;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final List<Part> files = new ArrayList<>();

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        String p = ex.getRequestURI().getPath();
        path = p == null ? "" : p.replaceFirst("^/+", "");
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceFirst("(?i).*boundary=", "").replace("\"", "").split(";")[0].trim());
        } else if (body.length > 0) {
            files.add(new Part(null, null, type, body));
        }
    }

    /** The first value of the parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The first value of the parameter, or def when absent. */
    public String param(String name, String def) {
        String value = param(name);
        return value == null ? def : value;
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    Matcher m = NAME.matcher(line.substring(20));
                    name = m.find() ? m.group(1) : null;
                    m = FILENAME.matcher(line);
                    filename = m.find() ? m.group(1) : null;
                } else if (l.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (filename != null) {
                files.add(new Part(name, filename, type, content));
            } else if (name != null) {
                add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(method).append(' ').append(path);
        if (!params.isEmpty()) {
            s.append(' ').append(params);
        }
        for (Part part : files) {
            s.append(" [file ").append(part.field).append(": ").append(part.data.length).append(" bytes]");
        }
        return s.toString();
    }
}
