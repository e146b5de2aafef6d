package cyrabex.pushlibrary.bean;

/**
 * The stored push token and whether it changed since the last one.
 */
public class TokenPropertity {
    private String token = "";
    private boolean changed;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
