/*
 * Holds the logged-in user's login data, kept in shared preferences under the key "user" as JSON
 * passed through SecurityUtil.encryptBase64, and mirrored in the userEntity field. getCachedUser
 * decodes the stored string once and reuses the field after that. cacheUser and the update methods
 * change the field and write it back, while clear removes both. The getters read fields of the
 * cached user and return fixed defaults or null when the user or a nested part is missing; the
 * last location is stored apart, under two string keys.
 */
package in.fenmevan.nearbymerchant.data.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;

import java.util.List;

public class UserCache {

    public SpManager spManager;

    /**
     * In-memory copy of the stored user. It is null until the first read or after clear, which
     * makes the next getCachedUser read preferences again.
     */
    public UserLoginEntity userEntity = null;

    /**
     * volatile, so a thread that sees a non-null instance also sees it fully built.
     */
    public static volatile UserCache instance;

    public UserCache(Context context, boolean commitMode) {
        spManager = new SpManager(context);
        spManager.setCommitMode(commitMode);
    }

    /**
     * Double-checked lazy singleton: the second null check under the class lock stops two threads
     * that both passed the first check from each creating an instance. Only the first caller's
     * context is used, and it always builds with commit mode on.
     */
    public static UserCache getInstance(Context context) {
        if (instance == null) {
            synchronized (UserCache.class) {
                if (instance == null)
                    instance = new UserCache(context, true);
            }
        }
        return instance;
    }

    /**
     * When the field is null, the stored string is decrypted and parsed with Gson and the result
     * is kept in the field. A null result is therefore read again on the next call.
     */
    public final UserLoginEntity getCachedUser() {
        if (null == userEntity) {
            String user = spManager.getString("user", "");
            String json = SecurityUtil.decryptBase64(user);
            Gson gson = new Gson();
            userEntity = gson.fromJson(json, UserLoginEntity.class);
        }
        return userEntity;
    }

    /**
     * Defaults to allowed: only a channel allow_point of exactly 0 returns false. For example, 2
     * still returns true, and a missing user or channel info also returns true.
     */
    public boolean allowPoint() {
        int allowPoint = 1;

        UserLoginEntity entity = getCachedUser();
        if (entity != null && entity.getChannel_info() != null) {
            allowPoint = entity.getChannel_info().getAllow_point();
        }


        return allowPoint != 0;
    }

    /**
     * Sets the field first, then stores the encrypted JSON, so later reads in this process use the
     * field without decoding.
     */
    public void cacheUser(UserLoginEntity userEntity) {
        this.userEntity = userEntity;
        String enJsonString = SecurityUtil.encryptBase64(userEntity.toJson());
        spManager.save("user", enJsonString);
    }

    /**
     * The field must be cleared as well, or getCachedUser would keep returning the old user from
     * memory.
     */
    public void clear() {
        spManager.remove("user");
        userEntity = null;
    }

    /**
     * Falls back to getUserId when there is no profile or the bind id is empty; that in turn
     * returns null when there is no user.
     */
    public String getBindUserId() {

        UserLoginEntity userLoginEntity = getCachedUser();
        if (userLoginEntity != null) {
            UserLoginEntity.ProfileEntity profileEntity = userLoginEntity.getProfile();
            if (profileEntity != null) {
                String bindId = profileEntity.getBind_id();
                if (!TextUtils.isEmpty(bindId)) {
                    return bindId;
                }
            }
        }

        return getUserId();
    }

    /**
     * This getter and the channel getters after it return the channel info value as is when it
     * exists. Without a user or channel info they fall back to "CN" here, "156" for the currency
     * number, 100 for the rate, "￥" for the symbol and "+0800" for the time zone.
     */
    public String getCountry() {

        UserLoginEntity entity = getCachedUser();
        if (entity != null && entity.getChannel_info() != null) {
            return entity.getChannel_info().getCountry();
        }

        return "CN";
    }

    public String getCurrencyNum() {
        UserLoginEntity entity = getCachedUser();
        if (entity != null && entity.getChannel_info() != null) {
            return entity.getChannel_info().getCurrency();
        }

        return "156";
    }

    public int getCurrencyRate() {

        UserLoginEntity entity = getCachedUser();
        if (entity != null && entity.getChannel_info() != null) {
            return entity.getChannel_info().getRate();
        }

        return 100;
    }

    public String getCurrencySymbol() {
        UserLoginEntity entity = getCachedUser();
        if (entity != null && entity.getChannel_info() != null) {
            return entity.getChannel_info().getCurrency_sign();
        }

        return "￥";
    }

    /**
     * Reads the userEntity field directly after the getCachedUser call has filled it. It returns
     * null unless the shop info has a non-empty head image.
     */
    public Uri getHeadUri() {
        if (getCachedUser() != null && userEntity.getShop_info() != null
                && !TextUtils.isEmpty(userEntity.getShop_info().getHead_img())) {
            return Uri.parse(userEntity.getShop_info().getHead_img());
        }
        return null;
    }

    public String getJoinTime() {

        UserLoginEntity entity = getCachedUser();
        if (entity != null && entity.getProfile() != null) {
            return entity.getProfile().getJointime();
        }

        return "";
    }

    /**
     * Returns {longitude, latitude} as stored by saveLocation, with an empty string for a value
     * that was never saved.
     */
    public String[] getLocation() {
        return new String[]{spManager.getString("location_longitude", ""),
                spManager.getString("location_latitude", "")};
    }

    public Uri getLogoUri() {
        if (getCachedUser() != null && userEntity.getShop_info() != null
                && !TextUtils.isEmpty(userEntity.getShop_info().getLogo_url())) {
            return Uri.parse(userEntity.getShop_info().getLogo_url());
        }
        return null;
    }

    /**
     * Returns the profile category, or "" when any step is missing; isSubMerchant compares this
     * same value.
     */
    public String getMerchantRole() {
        UserLoginEntity loginEntity = getCachedUser();
        if (loginEntity != null) {

            UserLoginEntity.ProfileEntity profileEntity = loginEntity.getProfile();
            if (profileEntity != null) {
                String cate = profileEntity.getCate();
                if (!TextUtils.isEmpty(cate)) {
                    return cate;
                }
            }
        }
        return "";
    }

    public String getMobile() {
        String result = "";
        if (getCachedUser() != null) {
            result = getCachedUser().getMobile();
        }
        return result;
    }

    /**
     * A missing channel and an amt_limit of 0 both give 6, while an amt_limit of 8 returns 8.
     */
    public int getMoneyNumLength() {

        int moneyNumLength = 6;

        UserLoginEntity entity = getCachedUser();
        if (entity != null && entity.getChannel_info() != null) {
            moneyNumLength = entity.getChannel_info().getAmt_limit();
        }

        return moneyNumLength != 0 ? moneyNumLength : 6;
    }

    public String getOpId() {

        UserLoginEntity entity = getCachedUser();
        if (entity != null && entity.getOpinfo() != null) {
            return entity.getOpinfo().opuid;
        }

        return "";
    }

    public String getOpName() {
        UserLoginEntity entity = getCachedUser();
        if (entity != null && entity.getOpinfo() != null) {
            return entity.getOpinfo().opname;
        }

        return "";
    }

    /**
     * The stored password field gets its own SecurityUtil.decryptBase64 pass, on top of the
     * decoding of the whole user record.
     */
    public String getPassword() {
        String result = "";
        if (getCachedUser() != null) {
            result = SecurityUtil.decryptBase64(getCachedUser().getPasswdEncoded());
        }
        return result;
    }

    /**
     * String.valueOf never returns null, so null here means there is no cached user.
     */
    public String getSessionId() {
        if (getCachedUser() != null) {
            return String.valueOf(getCachedUser().getSessionid());
        }
        return null;
    }

    public String getShopAddress() {
        String result = "";
        if (getCachedUser() != null && userEntity.getShop_info() != null) {
            result = getCachedUser().getShop_info().getAddress();
        }
        return result;
    }

    public String getShopContact() {
        String result = "";
        if (getCachedUser() != null && getCachedUser().getShop_info() != null) {
            result = getCachedUser().getShop_info().getTelephone();
        }
        return result;
    }

    public UserLoginEntity.ShopInfoEntity getShopInfo() {
        userEntity = getCachedUser();
        if (userEntity != null) {
            return userEntity.getShop_info();
        }
        return null;
    }

    public String getShopName() {
        String realShopName = "";
        if (getCachedUser() != null && getCachedUser().getShop_info() != null) {
            realShopName = getCachedUser().getShop_info().getShopname();
        }
        return realShopName;
    }

    public List<String> getTerminalIds() {
        UserLoginEntity entity = getCachedUser();
        if (entity != null) {
            return entity.getTerminalids();
        }

        return null;
    }

    public String getUserId() {
        if (getCachedUser() != null) {
            return String.valueOf(getCachedUser().getUserid());
        }
        return null;
    }

    /**
     * Returns the mobile number, the same value as getMobile.
     */
    public String getUserName() {
        String result = "";
        if (getCachedUser() != null) {
            result = getCachedUser().getMobile();
        }
        return result;
    }

    public String getUserTimeZoneStr() {

        UserLoginEntity entity = getCachedUser();
        if (entity != null && entity.getChannel_info() != null) {
            return entity.getChannel_info().getTimezone();
        }

        return "+0800";
    }

    /**
     * Logged in means a cached user with a non-empty session id.
     */
    public boolean hasLogin() {
        return getCachedUser() != null && !TextUtils.isEmpty(getCachedUser().getSessionid());
    }

    /**
     * True only for the exact category "submerchant"; a missing or empty category gives false.
     */
    public boolean isSubMerchant() {
        boolean result = false;
        UserLoginEntity loginEntity = getCachedUser();
        if (loginEntity != null) {
            UserLoginEntity.ProfileEntity profileEntity = loginEntity.getProfile();
            if (profileEntity != null && !TextUtils.isEmpty(profileEntity.getCate())) {
                result = profileEntity.getCate().equals("submerchant");
            }
        }
        return result;
    }

    public boolean needAddUserInformation() {
        UserLoginEntity entity = getCachedUser();
        if (entity != null) {
            return entity.isNeedAddInformation();
        }
        return false;
    }

    /**
     * Only a need_change_pwd value of 1 returns true; any other value or a missing profile gives
     * false.
     */
    public boolean needChangePwd() {
        boolean result = false;
        UserLoginEntity entity = getCachedUser();
        if (entity != null) {
            UserLoginEntity.ProfileEntity profileEntity = entity.getProfile();
            if (profileEntity != null && profileEntity.getNeed_change_pwd() == 1) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Stored as decimal strings under their own keys, outside the user record, so clear leaves
     * them in place.
     */
    public void saveLocation(double longitude, double latitude) {
        spManager.save("location_longitude", String.valueOf(longitude));
        spManager.save("location_latitude", String.valueOf(latitude));
    }

    /**
     * Same pattern as the update methods below: load the user, change the existing shop info in
     * place, set it back and call cacheUser to persist the whole record. With no cached user,
     * nothing changes.
     */
    public void setLogoUri(Uri uri) {
        userEntity = getCachedUser();
        if (null != userEntity) {
            UserLoginEntity.ShopInfoEntity shopInfoEntity = userEntity.getShop_info();
            shopInfoEntity.setLogo_url(uri.toString());
            userEntity.setShop_info(shopInfoEntity);
            cacheUser(userEntity);
        }
    }

    /**
     * Persists the flag that needAddUserInformation reads.
     */
    public void setNeedUpdateInfo(boolean isNeed) {
        userEntity = getCachedUser();
        if (null != userEntity) {
            userEntity.setNeedAddInformation(isNeed);
            cacheUser(userEntity);
        }
    }

    public void updateHeadUri(Uri uri) {
        userEntity = getCachedUser();
        if (null != userEntity) {
            UserLoginEntity.ShopInfoEntity shopInfoEntity = userEntity.getShop_info();
            shopInfoEntity.setHead_img(uri.toString());
            userEntity.setShop_info(shopInfoEntity);
            cacheUser(userEntity);
        }
    }

    public void updateLocalShopAddress(String address) {
        userEntity = getCachedUser();
        if (null != userEntity) {
            UserLoginEntity.ShopInfoEntity shopInfoEntity = userEntity.getShop_info();
            shopInfoEntity.setAddress(address);
            userEntity.setShop_info(shopInfoEntity);
            cacheUser(userEntity);
        }
    }

    /**
     * Replaces the whole shop info object instead of a single field, then persists the record.
     */
    public void updateLocalShopInfo(UserLoginEntity.ShopInfoEntity shopInfo) {
        userEntity = getCachedUser();
        if (null != userEntity) {
            userEntity.setShop_info(shopInfo);
            cacheUser(userEntity);
        }
    }

    public void updateLocalShopTel(String tel) {
        userEntity = getCachedUser();
        if (null != userEntity) {
            UserLoginEntity.ShopInfoEntity shopInfoEntity = userEntity.getShop_info();
            shopInfoEntity.setTelephone(tel);
            userEntity.setShop_info(shopInfoEntity);
            cacheUser(userEntity);
        }
    }

    public void updateShopName(String shopName) {
        userEntity = getCachedUser();
        if (null != userEntity) {
            UserLoginEntity.ShopInfoEntity shopInfoEntity = userEntity.getShop_info();
            shopInfoEntity.setShopname(shopName);
            userEntity.setShop_info(shopInfoEntity);
            cacheUser(userEntity);
        }
    }
}
