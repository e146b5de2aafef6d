package in.fenmevan.nearbymerchant.data.repository.mock;

/**
 * Switches of a mock repository: answer with success or with errors, and whether to simulate
 * network delay.
 */
public interface DataRepoMockMode {

    void successMode();

    void errorMode();

    void netDelayMock(boolean delayEnabled);
}
