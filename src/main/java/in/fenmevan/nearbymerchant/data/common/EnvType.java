/*
 * Lists the four backend environments, each holding an int code from 0 to 3.
 */
package in.fenmevan.nearbymerchant.data.common;

public enum EnvType {
    ENV_TYPE_ONLINE(0),
    ENV_TYPE_QA(1),
    ENV_TYPE_OFFLINE(2),
    ENV_TYPE_ONLINE_TEST(3);

    private int value;

    EnvType(int value) {
        this.value = value;
    }
}
