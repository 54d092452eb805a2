/*
 * Builds a multipart/form-data body in memory. Each text param becomes one part, then each file
 * becomes one part, and a closing boundary ends the body. contentType() must go out with the same
 * instance's body, because both use that instance's boundary.
 */
package http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import utils.NetworkUtils;

/** HttpTask's parameter encoder: multipart/form-data, form 2, the only form the app sends. */
public class MultipartEncoder {
    /**
     * Taken once per encoder, so every body from one instance shares one boundary.
     */
    private final String boundary = "JobsBoundary" + System.nanoTime();

    public MultipartEncoder(int form) {
    }

    public String contentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    public byte[] encode(Map<String, String> params, Map<String, File> files) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // All text params are written before any file, each in its map's order.
        for (Map.Entry<String, String> param : params.entrySet())
            part(out, "name=\"" + param.getKey() + "\"", param.getValue().getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<String, File> file : files.entrySet())
            part(out, "name=\"" + file.getKey() + "\"; filename=\"" + file.getValue().getName()
                    + "\"\r\nContent-Type: application/octet-stream", NetworkUtils.readBytes(new FileInputStream(file.getValue())));
        // The trailing "--" marks the last boundary and closes the body.
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /**
     * For name "a" and value "x" this writes "--" + boundary, then the Content-Disposition line
     * for name="a", a blank line, "x" and a CRLF.
     */
    private void part(ByteArrayOutputStream out, String disposition, byte[] content) throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; " + disposition + "\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        out.write(content);
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }
}
