package in.fenmevan.nearbymerchant.model;

import java.io.Serializable;

/**
 * 界面数据模型的基类
 */
public class BaseModel implements Serializable {
}
