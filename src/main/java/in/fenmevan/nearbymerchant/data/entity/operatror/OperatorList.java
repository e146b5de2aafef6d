/*
 * Wraps the operator list under the opusers key; its toString prints each Operator through
 * Operator's own toString, so passwords appear masked.
 */
package in.fenmevan.nearbymerchant.data.entity.operatror;

import java.util.List;

public class OperatorList {
    private List<Operator> opusers;

    public List<Operator> getOpusers() {
        return opusers;
    }

    public void setOpusers(List<Operator> opusers) {
        this.opusers = opusers;
    }

    @Override
    public String toString() {
        return "OperatorList{" +
                "opusers=" + opusers +
                '}';
    }
}
