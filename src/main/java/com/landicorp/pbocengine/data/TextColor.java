package com.landicorp.pbocengine.data;

/**
 * Colour of a line in the engine's transaction log.
 */
public enum TextColor {
    BLACK, RED, GREEN, BLUE, YELLOW
}
