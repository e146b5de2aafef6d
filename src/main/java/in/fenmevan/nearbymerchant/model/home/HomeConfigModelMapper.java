/*
 * Turns the server's service-config-and-state entity into a HomeConfigModel. It maps the service
 * list through ServiceGroupModelMapper and derives the flags and payment status. It also stores
 * the audit state and title in SpManager under keys that include the cached user id.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.home.HomeMemberPayStatusEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserMainServiceConfigAndStateEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

import javax.inject.Inject;

public class HomeConfigModelMapper {

    public SpManager spManager;
    public Context context;
    public ServiceGroupModelMapper serviceGroupModelMapper;


    @Inject
    public HomeConfigModelMapper(Context context, SpManager spManager, ServiceGroupModelMapper serviceGroupModelMapper) {
        this.spManager = spManager;
        this.context = context;
        this.serviceGroupModelMapper = serviceGroupModelMapper;
    }

    /**
     * Any exception inside, including a NullPointerException from a null entity or null nested
     * data, is printed and rethrown as ParseDomainDataException.
     */
    public HomeConfigModel map(UserMainServiceConfigAndStateEntity serviceEntity) {
        try {
            HomeConfigModel model = new HomeConfigModel();

            model.setHomeService(serviceGroupModelMapper.mapServices(serviceEntity.getServices()));

            // Only 1 and 0 are handled; any other value leaves showBalance at its false default.
            if (serviceEntity.getBalance_enable() == 1) {
                model.setShowBalance(true);
            } else if (serviceEntity.getBalance_enable() == 0) {
                model.setShowBalance(false);
            }

            // The user id is appended to the preference keys so that each user gets separate audit
            // entries, for example "int_audit_state" followed by the id.
            String userId = UserCache.getInstance(context).getUserId();

            spManager.save("int_audit_state" + userId, serviceEntity.getAudit_state());
            spManager.save("string_audit_title" + userId, serviceEntity.getAudit_title());

            model.setAuditUpdate((serviceEntity.getAudit_update() == 1));

            HomeMemberPayStatusEntity homeMemberPayStatusEntity = serviceEntity.getMchnt_info();
            if (homeMemberPayStatusEntity != null) {
                int state = homeMemberPayStatusEntity.getStatus();
                // Checked in order. Overdue 1 with state 2 gives status 1 and copies the note,
                // overdue 0 with state 2 falls to status 2, and overdue 1 with state 0 gives
                // status 3.
                if (homeMemberPayStatusEntity.getOverdue() == 1 && (state == 1 || state == 2)) {
                    model.setStatus(1);
                    model.setNote(homeMemberPayStatusEntity.getNote());
                } else if (state == 0 || state == 1) {
                    model.setStatus(3);
                } else if (state == 2) {
                    model.setStatus(2);
                }
            }

            model.setQfGroup((serviceEntity.getIs_qfgroup() == 1));

            return model;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ParseDomainDataException(context);
        }
    }
}
