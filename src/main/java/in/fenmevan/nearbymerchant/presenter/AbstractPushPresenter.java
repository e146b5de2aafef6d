/*
 * Contract for presenters that receive push messages and client ids and report which push type
 * they serve.
 */
package in.fenmevan.nearbymerchant.presenter;

public interface AbstractPushPresenter {
    void handlePushMsg(String data);

    void handleClientId(String cid);

    String pushType();
}
