package in.fenmevan.nearbymerchant.push.common;

/**
 * Commands handed to WebSocketService in its start intent ("command" extra).
 */
public enum Command {
    /** The print plan or printer changed: rebuild the printers and reconnect. */
    COMMAND_PRINTER_CHANGED
}
