/*
 * Actions of the personal page; each page-opening method takes a numeric code from one of the
 * ranges below.
 */
package com.sydavik.shoppingguide.presenter.fragment.contract;

/**
 * 个人中心 Presenter
 */
public interface PersonalPresenter {
    /** 版本号与缓存大小 */
    void loadPersonalInfo();

    void clearCache();

    void share();

    void checkUpdate();

    /** 20005 足迹，20006 意见反馈，20007 客服，20008 关于我们 */
    void openPage(int code);

    /** 30001 购物车，30002 订单，30003 物流，30004 售后 */
    void openOrderPage(int code);
}
