/*
 * Keeps pushed orders in a local greenDAO table along with their printed and receipt flags. New
 * orders are checked for duplicates by id and then inserted. Later they are fetched as unprinted,
 * or as printed but not yet receipted, and updated as those flags change. Rows older than two
 * hours are purged before each duplicate check.
 */
package in.fenmevan.nearbymerchant.push.db;

import android.content.Context;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntityDao;

import java.util.List;

import timber.log.Timber;

public class OrderDbManager {

    public static volatile OrderDbManager instance;

    /**
     * The instance is created lazily, once, through double-checked locking. The volatile field
     * makes the finished instance visible to other threads.
     */
    public static OrderDbManager getInstance() {
        if (instance == null) {
            synchronized (OrderDbManager.class) {
                if (instance == null) {
                    instance = new OrderDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * 7200000 ms is two hours. With now at 10,000,000 ms, rows stamped below 2,800,000 are
     * deleted, and entities already loaded in the session stay attached.
     */
    public final void deleteExpiredOrders(Context context) {
        MerchantEnvironment.getDaoSession(context).getOrderPushDbEntityDao().queryBuilder()
                .where(OrderPushDbEntityDao.Properties.Time_stamp.lt(System.currentTimeMillis() - 7200000L))//小于2小时过期
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 判断订单是否已经存在
     */
    public boolean checkOrderExisted(Context context, OrderPushDbEntity orderPushDbEntity) {
        // Because pruning runs first, an order whose earlier copy has expired is reported as new
        // and can be saved again.
        deleteExpiredOrders(context);
        String id = orderPushDbEntity.getId();
        List<OrderPushDbEntity> list = MerchantEnvironment.getDaoSession(context).
                getOrderPushDbEntityDao().queryBuilder().where(OrderPushDbEntityDao.Properties.Id.eq(id)).list();
        return list != null && list.size() > 0;
    }

    /**
     * 拿到未打印的订单
     */
    public List<OrderPushDbEntity> queryNotPrintedOrder(Context context) {
        List<OrderPushDbEntity> list = MerchantEnvironment.getDaoSession(context).
                getOrderPushDbEntityDao().queryBuilder().where(OrderPushDbEntityDao.Properties.Printed.eq(Boolean.FALSE)).list();
        return list;
    }

    /**
     * 拿到未回执但是已经打印的订单
     */
    public List<OrderPushDbEntity> queryNotReceiptOrder(Context context) {
        // Returns orders that have been printed but still await a receipt. Unprinted rows are left
        // out even if they have no receipt.
        return MerchantEnvironment.getDaoSession(context).getOrderPushDbEntityDao().queryBuilder()
                .where(OrderPushDbEntityDao.Properties.Is_receipt.eq(Boolean.FALSE), OrderPushDbEntityDao.Properties.Printed.eq(Boolean.TRUE)).list();
    }

    /**
     * 保存新的订单到Db中
     */
    public boolean saveNewOrder2Db(Context context, OrderPushDbEntity orderPushDbEntity) {
        // The insert returns the new row id, and only a positive id counts as success.
        long result = MerchantEnvironment.getDaoSession(context).getOrderPushDbEntityDao().insert(orderPushDbEntity);
        boolean insertResult = result > 0;
        Timber.d("save order to db, the result is %b", insertResult);
        return insertResult;
    }

    /**
     * 更新
     */
    public boolean updateOrder(Context context, OrderPushDbEntity updateEntity) {
        boolean updateResult = true;
        // Any exception from the update is caught and reported as false, so callers must check the
        // result.
        try {
            MerchantEnvironment.getDaoSession(context).getOrderPushDbEntityDao().update(updateEntity);
        } catch (Exception e) {
            e.printStackTrace();
            updateResult = false;
        }
        Timber.d("update order print state, the result is %b", updateResult);
        return updateResult;
    }

}
