/*
 * Holds one queued printer operation as a tag and an untyped argument array. A consumer switches
 * on the tag and must cast each param by position, so the meaning of the params depends on which
 * tag is set. toString prints both parts for logging.
 */
package in.fenmevan.nearbymerchant.print;

import java.util.Arrays;

/**
 * 打印机命令实体类
 */

public class PrintCommand {
    public CommandTag commandTag;
    public Object[] commandParam;

    /**
     * The varargs keep the params in call order; a call with no extra arguments stores an empty
     * array, not null.
     */
    public PrintCommand(CommandTag commandTag, Object... commandParam) {
        this.commandTag = commandTag;
        this.commandParam = commandParam;
    }

    public Object[] getCommandParam() {
        return commandParam;
    }

    public CommandTag getCommandTag() {
        return commandTag;
    }

    @Override
    public String toString() {
        // Arrays.toString shows the contents of the params rather than the array's identity, which
        // makes queued commands readable in logs.
        return "AioCommand{" +
                "commandTag=" + commandTag +
                ", commandParam=" + Arrays.toString(commandParam) +
                '}';
    }

    public enum CommandTag {
        /**
         * 设置打印文字大小命令
         */
        COMMAND_TAG_SET_FONT_SIZE,
        /**
         * 设置对齐方式命令
         */
        COMMAND_TAG_SET_ALIGNMENT,
        /**
         * 打印字符串命令
         */
        COMMAND_TAG_PRINT_STRING,
        /**
         * 打印图片命令
         */
        COMMAND_TAG_PRINT_IMAGE,
        /**
         * 打印图片字节数据命令
         */
        COMMAND_TAG_PRINT_IMAGE_BYTES,
        /**
         * 打印换行的命令
         */
        COMMAND_TAG_FEED_LINE,
        /**
         * 打印一整行命令
         */
        COMMAND_TAG_FULL_LINE,
        /**
         * 打印虚线的一行命令
         */
        COMMAND_TAG_DASH_LINE,
        /**
         * 多列内容打印的命令
         */
        COMMAND_TAG_COLUMNS_TEXT,
        /**
         * 切纸命令
         */
        COMMAND_TAG_CUTE_PAPER,
        /**
         * 打印条形码命令
         */
        COMMAND_TAG_BARCODE,
        /**
         * 打印二维码命令
         */
        COMMAND_TAG_QRCODE,
        /**
         * 设置行间距命令
         */
        COMMAND_LINE_SPACE;
    }
}
