/*
 * Holds the extra keys and nested marker types shared by the request builders, each of which
 * implements build() to produce the outgoing intent.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description: bea national bank request param defined.
 */
public interface Request {

    String EXTRA_TYPE = "TYPE";

    /**
     * This key has the same text as Response.EXTRA_ECR_REF_NO, and the one below matches
     * Response.EXTRA_ACQUIRER_NAME, so either constant reaches the same extra.
     */
    String EXTRA_ECR_REF_NO = "ECR_REF_NO";

    String EXTRA_ACQUIRER_NAME = "ACQUIRER_NAME";

    String EXTRA_PRINT_RECEIPT = "PRINT_RECEIPT";

    /**
     * The builders shown throw IllegalArgumentException when a field they require is null or
     * empty; GetSpecialSn requires none.
     */
    Intent build() throws IllegalArgumentException;

    /**
     * description: the transaction operate type.
     */
    class OperateType {

        @Retention(RetentionPolicy.SOURCE)
        public @interface OperateTypeDef {
        }

    }

    class PrintReceiptPolicy {

        @Retention(RetentionPolicy.SOURCE)
        public @interface PrintReceiptPolicyDef {
        }
    }

    class AcquirerCategory {

        @Retention(RetentionPolicy.SOURCE)
        public @interface AcquirerCategoryDef {
        }

        public static final String ACQUIRER_NAME_BEA = "BEA";

        public static final String ACQUIRER_NAME_BEA_CUP = "BEA_CUP";

    }

}
