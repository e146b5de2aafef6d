package com.landicorp.pbocengine.data;

import java.io.Serializable;

/**
 * Base of the data objects the card readers hand over.
 */
public abstract class IData implements Serializable {
}
