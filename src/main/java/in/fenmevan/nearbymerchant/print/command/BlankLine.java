package in.fenmevan.nearbymerchant.print.command;

public class BlankLine extends TextLine {
    public BlankLine(VectorFormat format) {
        // Empty text alone would give zero rows, leaving only line spacing.
        super("", format);
    }

    // One blank line always takes a row.
    @Override
    public int calculateRowCount(String content, int height, int width) {
        return 1;
    }
}
