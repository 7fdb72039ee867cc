/*
 * Stores and looks up local records through one lazily created xUtils DbManager on the database
 * "motofix.db". Each save method calls saveOrUpdate. Each getter takes either the first row of a
 * table or the first row whose column matches a string. All of them go through getDb, so the first
 * call of any method opens the database. Database errors are printed and swallowed, so saves fail
 * without notice and getters return null.
 */
package com.talnemex.utils;

import com.talnemex.javabean.GetLoginStoreId;
import com.talnemex.javabean.OpenShopData;
import com.talnemex.javabean.OpenStepData;
import com.talnemex.javabean.ShopAddressData;
import com.talnemex.javabean.UserInfo;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public final class DBUtils {

    private static DbManager.DaoConfig daoConfig;
    private static DbManager db;

    /**
     * Creates the DbManager on the first call and returns that instance afterwards; changing the
     * name or version here changes which database every method reads and writes.
     */
    public static DbManager getDb() {
        if (null == db) {
            if (null == daoConfig) {
                daoConfig = new DbManager.DaoConfig()
                        .setDbName("motofix.db")
                        .setDbVersion(1)
                        .setAllowTransaction(true);
            }
            db = x.getDb(daoConfig);
        }
        return db;
    }

    public static void saveUserInfo(UserInfo user) {
        try {
            // saveOrUpdate inserts the row, or updates the stored one with the same primary key.
            getDb().saveOrUpdate(user);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static UserInfo getUserInfo() {
        UserInfo user = null;
        try {
            // No filter: if several UserInfo rows are stored, whichever row the query returns
            // first wins.
            user = getDb().findFirst(UserInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Needs a stored UserInfo row, since getUserInfo returns null when none exists or the query
     * fails.
     */
    public static String getUserId() {
        return getUserInfo().getSid();
    }

    public static void saveShopAddressData(ShopAddressData shopAddressData) {
        try {
            getDb().saveOrUpdate(shopAddressData);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static ShopAddressData getShopAddressData(String userId) {
        ShopAddressData shopAddressData = null;
        try {
            // Matches the given user id against the logintel column, so callers must pass the
            // login value stored there.
            shopAddressData = getDb().selector(ShopAddressData.class).where("logintel", "=", userId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return shopAddressData;
    }

    public static void saveOpenShopData(OpenShopData openShopData) {
        try {
            getDb().saveOrUpdate(openShopData);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static OpenShopData getOpenShopData() {
        OpenShopData openShopData = null;
        try {
            openShopData = getDb().findFirst(OpenShopData.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return openShopData;
    }

    public static void saveOpenStepData(OpenStepData openStepData) {
        try {
            getDb().saveOrUpdate(openStepData);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static OpenStepData getOpenStepData(String logintel) {
        OpenStepData openShopData = null;
        try {
            openShopData = getDb().selector(OpenStepData.class).where("logintel", "=", logintel).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return openShopData;
    }

    public static void saveGetloginStoreData(GetLoginStoreId srmModel) {
        try {
            getDb().saveOrUpdate(srmModel);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the row up by its sid column and returns null if none matches.
     */
    public static GetLoginStoreId getSrmModel(String sid) {
        GetLoginStoreId srmModel = null;
        try {
            srmModel = getDb().selector(GetLoginStoreId.class).where("sid", "=", sid).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return srmModel;
    }
}
