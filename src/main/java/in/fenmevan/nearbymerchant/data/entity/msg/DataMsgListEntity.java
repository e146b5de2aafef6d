package in.fenmevan.nearbymerchant.data.entity.msg;

import java.util.List;

/**
 * A page of the data (trade statistics) messages.
 */
public class DataMsgListEntity {

    private List<DataMsgEntity> datas;

    public List<DataMsgEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<DataMsgEntity> datas) {
        this.datas = datas;
    }
}
