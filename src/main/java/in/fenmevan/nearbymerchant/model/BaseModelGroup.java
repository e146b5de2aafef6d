/*
 * Base for a model that carries a list of view models.
 */
package in.fenmevan.nearbymerchant.model;

import java.util.List;

/**
 * 一组界面数据模型（如列表的一页）
 */
public abstract class BaseModelGroup<T extends BaseModel> extends BaseModel {

    public abstract List<T> getViewModels();
}
