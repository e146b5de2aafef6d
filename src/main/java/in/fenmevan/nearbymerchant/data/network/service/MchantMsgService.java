/*
 * Declares two blocking Retrofit GET calls, one for new message counts and one for a page of data
 * messages. In getNewMsgCount the Java names fromUs and toUs carry data_time and msg_time, so pass
 * the data time first.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 商户消息：新消息数和数据消息列表（O）
 */
public interface MchantMsgService {

    /** 两个时间为上次看过的数据消息和系统消息的时间（微秒） */
    @GET("/mchnt/msg/badges")
    ResponseDataWrapper<NewMsgCount> getNewMsgCount(@Query("data_time") long fromUs,
                                                    @Query("msg_time") long toUs);

    /**
     * page and pagesize select which slice of data messages comes back.
     */
    @GET("/mchnt/msg/data_list")
    ResponseDataWrapper<DataMsgListEntity> getDataMsgList(@Query("page") int page,
                                                          @Query("pagesize") int pageSize);
}
