// Stand-in for Minecraft's resource and data pack loading: JSON files from the classpath.
package net.minecraft.server.packs.resources;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
public final class ResourceManager {
    public static JsonObject json(String path) {
        var stream = ResourceManager.class.getResourceAsStream("/" + path);
        if (stream == null) return null;
        try (var reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }
}
