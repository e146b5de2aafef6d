package titan.android.systemfunction.paramfile;

/**
 * Names one parameter file: the module it belongs to and its file name; version and type are
 * used when the file is created.
 */
public class ParamFile {
    public String moduleName;
    public String fileName;
    public String version;
    public int type;

    public ParamFile(String moduleName, String fileName, String version, int type) {
        this.moduleName = moduleName;
        this.fileName = fileName;
        this.version = version;
        this.type = type;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getVersion() {
        return version;
    }

    public int getType() {
        return type;
    }
}
