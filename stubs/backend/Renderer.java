// Stands for: the backend's video renderer (the service that animates a presenter or a photo to
// the script or audio). This stand-in writes a small fixed sample clip (named in data/config.json)
// as the job's video, so the job ends with a real playable MP4.
package backend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

final class Renderer {
    private final Path sample;

    Renderer(Path sample) {
        this.sample = sample;
    }

    void render(Path out) throws IOException {
        Files.createDirectories(out.getParent());
        Files.copy(sample, out, StandardCopyOption.REPLACE_EXISTING);
    }
}
