/*
 * Stand-in of the joye urlconnection client, for the clientstat upload: a file part and its mime
 * type.
 */
package in.joye.urlconnection.mime;

import java.io.File;

public class TypedFile {
    private final String mimeType;
    private final File file;

    public TypedFile(String mimeType, File file) {
        this.mimeType = mimeType;
        this.file = file;
    }

    public String mimeType() {
        return mimeType;
    }

    public File file() {
        return file;
    }

    public String fileName() {
        return file.getName();
    }
}
