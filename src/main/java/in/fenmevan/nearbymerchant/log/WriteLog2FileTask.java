/*
 * Appends one formatted log line to the file ClientLogFileManager picks when the task runs, so
 * choosing the file and writing both happen on the thread running the task rather than on the
 * caller's.
 */
package in.fenmevan.nearbymerchant.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import timber.log.Timber;

public class WriteLog2FileTask implements Runnable {
    private final String msg;

    public WriteLog2FileTask(String msg) {
        this.msg = msg;
    }

    /**
     * Writes the string followed by a line separator in append mode. A null string or a missing
     * file, such as new File("") when no name could be chosen, returns false and writes nothing.
     */
    public static boolean writeList2Disk(String dataList, File targetFile) throws IOException {
        if (dataList == null || !targetFile.exists()) {
            Timber.d("writeList2Disk method error, data is null or file is not exists.");
            return false;
        }
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            fw = new FileWriter(targetFile, true);
            bw = new BufferedWriter(fw);
            bw.write(dataList, 0, dataList.length());
            bw.newLine();
            bw.flush();
        } finally {
            if (bw != null) {
                bw.close();
            }
            if (fw != null) {
                fw.close();
            }
        }
        return true;
    }

    @Override
    public void run() {
        String saveFileName = ClientLogFileManager.getInstance().getFileName();
        File file = new File(saveFileName);
        try {
            writeList2Disk(msg, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
