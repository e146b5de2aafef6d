/*
 * Stand-in of the device scan decoder's result class (scan.decode.result.ScanResult), for the SDK's
 * scan view: it carries the text of the code that was read; toString() gives that text.
 */
package scan.decode.result;

public class ScanResult {

    private final String text;

    public ScanResult(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
