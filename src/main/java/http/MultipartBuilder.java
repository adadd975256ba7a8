package http;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * OkHttp's MultipartBody.Builder under the obfuscated name its callers use: addFilePart/addPart
 * add a file part, addField/addFormField a text part (all addFormDataPart).
 */
public final class MultipartBuilder {
    private final MultipartBody.Builder builder = new MultipartBody.Builder();

    public void setType(MediaType type) {
        builder.setType(type);
    }

    public void addFilePart(String name, String fileName, okhttp3.RequestBody body) {
        builder.addFormDataPart(name, fileName, body);
    }

    public void addPart(String name, String fileName, okhttp3.RequestBody body) {
        builder.addFormDataPart(name, fileName, body);
    }

    public void addField(String name, String value) {
        builder.addFormDataPart(name, value);
    }

    public void addFormField(String name, String value) {
        builder.addFormDataPart(name, value);
    }

    public MultipartBody build() {
        return builder.build();
    }
}
