package com.cyrabex.essential.hybrid;

/**
 * A call from the page into native code: the function name and its parameters as JSON text.
 */
public class JsCallData {

    private final String func;
    private final String params;

    public JsCallData(String func, String params) {
        this.func = func;
        this.params = params;
    }

    public String getFunc() {
        return func;
    }

    public String getParams() {
        return params;
    }
}
