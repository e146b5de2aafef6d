/* Stand-in of the PIN pad library's int holder (vendor library, not served), for the A8 trade SDK: an output parameter. */
package com.landicorp.pinpad;

public class IntWraper {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
