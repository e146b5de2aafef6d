/*
 * Copies a server merchant-advice entity into an MchtAdviceModel one field at a time, and turns
 * any failure into a ParseDomainDataException.
 */
package in.fenmevan.nearbymerchant.model.home;

import in.fenmevan.nearbymerchant.data.entity.home.MerchantAdviceEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

import javax.inject.Inject;

public class MchtAdviceModelMapper {

    @Inject
    public MchtAdviceModelMapper() {
    }

    /**
     * A null entity raises a NullPointerException on the first getter; it is caught and rethrown
     * as ParseDomainDataException carrying that exception's message.
     */
    public MchtAdviceModel map(MerchantAdviceEntity merchantAdviceEntity) {

        try {
            MchtAdviceModel mchtAdviceModel = new MchtAdviceModel();
            mchtAdviceModel.setTitle(merchantAdviceEntity.getTitle());
            mchtAdviceModel.setButton(merchantAdviceEntity.getButton());
            mchtAdviceModel.setColor(merchantAdviceEntity.getColor());
            mchtAdviceModel.setDesc(merchantAdviceEntity.getDesc());
            mchtAdviceModel.setLink(merchantAdviceEntity.getLink());
            mchtAdviceModel.setIndex(merchantAdviceEntity.getIndex());
            return mchtAdviceModel;
        } catch (Exception e) {
            throw new ParseDomainDataException(e.getMessage());
        }
    }

}
