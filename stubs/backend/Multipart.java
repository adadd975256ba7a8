// Stands for: the backend's multipart/form-data reading (uploads and the image check).
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

/** The parts of a multipart/form-data body, read with OkHttp's MultipartReader. */
public final class Multipart {

    public static final class Part {
        public final String name, filename;
        public final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    private final List<Part> parts = new ArrayList<>();

    /** Reads body sent with contentType (which names the boundary); other bodies give no parts. */
    public Multipart(String contentType, byte[] body) {
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        String boundary = type == null || !"multipart".equals(type.type()) ? null : type.parameter("boundary");
        if (boundary == null) {
            return;
        }
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String disposition = part.headers().get("Content-Disposition");
                parts.add(new Part(param(disposition, "name"), param(disposition, "filename"), part.body().readByteArray()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String param(String header, String key) {
        for (String p : header == null ? new String[0] : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    public Part part(String name) {
        for (Part p : parts) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    public String text(String name) {
        Part p = part(name);
        return p == null ? null : new String(p.data, StandardCharsets.UTF_8);
    }
}
