/*
 * Holds the styling each print line reads when it renders: size, line spacing above the content,
 * bold and alignment. Size means text size for text lines, target width for images and stroke
 * width for dashes. Lines keep a reference, so changing a shared format changes later renders.
 */
package in.fenmevan.nearbymerchant.print.command;

import android.text.Layout;

public class VectorFormat {
    public int size;
    public int lineSpace;
    public boolean bold;
    public Layout.Alignment alignment;

    public VectorFormat(int size) {
        // Size-only default: 10 dots of spacing, not bold, centered.
        this(size, 10, false, Layout.Alignment.ALIGN_CENTER); //左右居中
    }

    public VectorFormat(int size, Layout.Alignment alignment) {
        this(size, 10, false, alignment);
    }

    public VectorFormat(int size, boolean bold, Layout.Alignment alignment) {
        this(size, 10, bold, alignment);
    }

    public VectorFormat(int size, int space, boolean bold) {
        this(size, space, bold, Layout.Alignment.ALIGN_NORMAL);
    }

    public VectorFormat(int size, int space, boolean bold, Layout.Alignment alignment) {
        this.size = size;
        this.lineSpace = space;
        this.bold = bold;
        this.alignment = alignment;
    }

    public Layout.Alignment getAlignment() {
        return this.alignment;
    }

    public int getLineSpace() {
        return lineSpace;
    }

    public int getSize() {
        return size;
    }

    public boolean isBold() {
        return bold;
    }
}
