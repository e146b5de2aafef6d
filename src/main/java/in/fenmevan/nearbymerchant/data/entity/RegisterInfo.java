/*
 * Collects the data of a registration in one shared, mutable object: login phone and password,
 * identity and location, bank account details, shop details, and the URLs and tags of five
 * uploaded images. getInstance creates the object lazily and returns the same one until
 * clearInstance drops it. After that, the next getInstance starts again from field defaults. Most
 * string fields start as empty strings, while the SMS code, salesman phone, upload user id, image
 * fields and shop type list start as null. cleanBankInfo resets the bank group, toJson serializes
 * every instance field through Gson, and toString prints a readable subset.
 */
package in.fenmevan.nearbymerchant.data.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * Only the static INSTANCE holds the shared object. The implicit public constructor can still be
 * called, and an object created that way is separate from the one getInstance returns.
 */
public class RegisterInfo {
    /**
     * Fields initialized to an empty string return "" rather than null from their getters until a
     * setter stores something else, including null.
     */
    private String phoneNum = "";
    private String password = "";
    //个人信息
    private String idCardNum = "";
    /**
     * The setters store each value on its own, so nothing keeps province and provinceId, or the
     * address fields, consistent with one another.
     */
    private String province = "";
    private String provinceId = "";
    private String city = "";
    private String address = "";
    private String detailAddress = "";
    /**
     * Coordinates are kept as strings with no parsing or range check here; this pair is separate
     * from curLongitude and curLatitude below.
     */
    private String longitude = "";
    private String latitude = "";
    //银行卡信息
    private String bankname = "";
    private String bankcode = "";
    private String headbankname = "";
    private String headbankPhone = "";
    /**
     * Zero is both the initial value and the value cleanBankInfo writes back.
     */
    private int headbankId = 0;
    private String bankuser = "";
    private String bankaccount = "";
    private String banktype = "";
    private String banktypeName = "";
    private String bankprovince = "";
    private String bankcity = "";
    /**
     * setBankcity does not change this id, so the two are set separately, though cleanBankInfo
     * clears both.
     */
    private String bankCityId = "";
    private String bankOpenPhone = "";
    //商户信息
    private String shopname = "";
    private String shoptype = "";
    private String shopTypeId = "";
    private String landline = "";//固话
    /**
     * This field and the image fields below have no initializer, so their getters return null
     * until set. Gson leaves null fields out of toJson output by default, while toString prints
     * them as the text null.
     */
    private String smsCheckCode;
    private String saleManPhone;
    private String uploadImageUserId;
    private String shopInsideImgUrl;
    private String shopOutsideImgUrl;
    private String imgIdCardFrontUrl;
    private String imgIdCardBackUrl;
    private String imgIdCardHandHoldUrl;
    /**
     * Each tag pairs with the URL field for the same image: shop inside, shop outside, ID card
     * front, ID card back and hand-held ID card. toString includes the tags but not the URLs.
     */
    private String shopInsideImgTag;
    private String shopOutsideImgTag;
    private String imgIdCardFrontTag;
    private String imgIdCardBackTag;
    private String imgIdCardHandHoldTag;
    private String curLongitude = "";
    private String curLatitude = "";
    /**
     * The setter keeps the caller's list by reference without copying, so later changes to that
     * list show through getShopTypeLevelData and toJson.
     */
    private List<String> shopTypeLevelData;

    /**
     * One static reference shared by every caller in the process; setting it to null through
     * clearInstance does not alter objects already handed out.
     */
    private static RegisterInfo INSTANCE;

    /**
     * Drops the shared reference without taking the class lock. Code that already holds the old
     * object keeps reading and writing it, while the next getInstance call builds a new object
     * whose fields are back at their defaults.
     */
    public static void clearInstance() {
        INSTANCE = null;
    }

    /**
     * The outer null test skips the lock once the object exists. The inner test under the class
     * lock stops two threads that both saw null from each creating and storing a different object.
     */
    public static RegisterInfo getInstance() {
        if (INSTANCE == null) {
            synchronized (RegisterInfo.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RegisterInfo();
                }
            }
        }
        return INSTANCE;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPassword() {
        return password;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCity() {
        return city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankuser() {
        return bankuser;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public String getBanktype() {
        return banktype;
    }

    public String getBankprovince() {
        return bankprovince;
    }

    public String getBankcity() {
        return bankcity;
    }

    public void setBankuser(String bankuser) {
        this.bankuser = bankuser;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public void setBanktype(String banktype) {
        this.banktype = banktype;
    }

    public void setBankprovince(String bankprovince) {
        this.bankprovince = bankprovince;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShoptype() {
        return shoptype;
    }

    public String getLandline() {
        return landline;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getHeadbankname() {
        return headbankname;
    }

    public int getHeadbankId() {
        return headbankId;
    }

    public void setHeadbankname(String headbankname) {
        this.headbankname = headbankname;
    }

    public void setHeadbankId(int headbankId) {
        this.headbankId = headbankId;
    }

    /**
     * Stores the id independently of shoptype and shopTypeLevelData; its getter is getShopTypeId
     * further down.
     */
    public void setShopTypeId(String shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public void setSmsCheckCode(String smsCheckCode) {
        this.smsCheckCode = smsCheckCode;
    }

    /**
     * Returns null until setSmsCheckCode is called, unlike the fields initialized to an empty
     * string.
     */
    public String getSmsCheckCode() {
        return smsCheckCode;
    }

    public String getSaleManPhone() {
        return saleManPhone;
    }

    public void setSaleManPhone(String saleManPhone) {
        this.saleManPhone = saleManPhone;
    }

    public String getUploadImageUserId() {
        return uploadImageUserId;
    }

    public void setUploadImageUserId(String uploadImageUserId) {
        this.uploadImageUserId = uploadImageUserId;
    }

    public String getShopInsideImgUrl() {
        return shopInsideImgUrl;
    }

    public void setShopInsideImgUrl(String shopInsideImgUrl) {
        this.shopInsideImgUrl = shopInsideImgUrl;
    }

    public String getShopOutsideImgUrl() {
        return shopOutsideImgUrl;
    }

    public void setShopOutsideImgUrl(String shopOutsideImgUrl) {
        this.shopOutsideImgUrl = shopOutsideImgUrl;
    }

    public String getImgIdCardFrontUrl() {
        return imgIdCardFrontUrl;
    }

    public void setImgIdCardFrontUrl(String imgIdCardFrontUrl) {
        this.imgIdCardFrontUrl = imgIdCardFrontUrl;
    }

    public String getImgIdCardBackUrl() {
        return imgIdCardBackUrl;
    }

    public void setImgIdCardBackUrl(String imgIdCardBackUrl) {
        this.imgIdCardBackUrl = imgIdCardBackUrl;
    }

    public String getImgIdCardHandHoldUrl() {
        return imgIdCardHandHoldUrl;
    }

    public void setImgIdCardHandHoldUrl(String imgIdCardHandHoldUrl) {
        this.imgIdCardHandHoldUrl = imgIdCardHandHoldUrl;
    }

    /**
     * Writes empty strings to the bank name, code, type, type name, city, city id, province,
     * account, head bank name and head bank phone, and 0 to headbankId. bankuser and bankOpenPhone
     * are left as they were.
     */
    public void cleanBankInfo() {
        setBankname("");
        setBankcode("");
        setBanktypeName("");
        setBanktype("");
        setBankcity("");
        setBankCityId("");
        setBankprovince("");
        setBankaccount("");
        setHeadbankname("");
        setHeadbankId(0);
        setHeadbankPhone("");
    }

    public String getShopInsideImgTag() {
        return shopInsideImgTag;
    }

    public String getShopOutsideImgTag() {
        return shopOutsideImgTag;
    }

    public String getImgIdCardFrontTag() {
        return imgIdCardFrontTag;
    }

    public String getImgIdCardBackTag() {
        return imgIdCardBackTag;
    }

    public String getImgIdCardHandHoldTag() {
        return imgIdCardHandHoldTag;
    }

    public void setShopInsideImgTag(String shopInsideImgTag) {
        this.shopInsideImgTag = shopInsideImgTag;
    }

    public void setShopOutsideImgTag(String shopOutsideImgTag) {
        this.shopOutsideImgTag = shopOutsideImgTag;
    }

    public void setImgIdCardFrontTag(String imgIdCardFrontTag) {
        this.imgIdCardFrontTag = imgIdCardFrontTag;
    }

    public void setImgIdCardBackTag(String imgIdCardBackTag) {
        this.imgIdCardBackTag = imgIdCardBackTag;
    }

    public void setImgIdCardHandHoldTag(String imgIdCardHandHoldTag) {
        this.imgIdCardHandHoldTag = imgIdCardHandHoldTag;
    }

    public void setBanktypeName(String banktypeName) {
        this.banktypeName = banktypeName;
    }

    public void setBankCityId(String bankCityId) {
        this.bankCityId = bankCityId;
    }

    public String getBanktypeName() {
        return banktypeName;
    }

    public String getBankCityId() {
        return bankCityId;
    }

    public void setShopTypeLevelData(List<String> shopTypeLevelData) {
        this.shopTypeLevelData = shopTypeLevelData;
    }

    public List<String> getShopTypeLevelData() {
        return shopTypeLevelData;
    }

    public String getCurLongitude() {
        return curLongitude;
    }

    public String getCurLatitude() {
        return curLatitude;
    }

    public void setCurLongitude(String curLongitude) {
        this.curLongitude = curLongitude;
    }

    public void setCurLatitude(String curLatitude) {
        this.curLatitude = curLatitude;
    }

    public String getHeadbankPhone() {
        return headbankPhone;
    }

    public void setHeadbankPhone(String headbankPhone) {
        this.headbankPhone = headbankPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopTypeId() {
        return shopTypeId;
    }

    public String getBankOpenPhone() {
        return bankOpenPhone;
    }

    public void setBankOpenPhone(String bankOpenPhone) {
        this.bankOpenPhone = bankOpenPhone;
    }

    /**
     * Builds a new Gson on each call and serializes by reflection, using field names such as
     * phoneNum as JSON keys. The static INSTANCE is excluded because Gson skips static fields by
     * default.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public String toString() {
        // Concatenates field values directly, so a null field appears as null. idCardNum, the five
        // image URLs, curLongitude, curLatitude, bankOpenPhone and shopTypeLevelData are not
        // included.
        return "RegisterInfo{" +
                "phoneNum='" + phoneNum + '\'' +
                ", password='" + password + '\'' +
                ", province='" + province + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", bankname='" + bankname + '\'' +
                ", bankcode='" + bankcode + '\'' +
                ", headbankname='" + headbankname + '\'' +
                ", headbankPhone='" + headbankPhone + '\'' +
                ", headbankId=" + headbankId +
                ", bankuser='" + bankuser + '\'' +
                ", bankaccount='" + bankaccount + '\'' +
                ", banktype='" + banktype + '\'' +
                ", banktypeName='" + banktypeName + '\'' +
                ", bankprovince='" + bankprovince + '\'' +
                ", bankcity='" + bankcity + '\'' +
                ", bankCityId='" + bankCityId + '\'' +
                ", shopname='" + shopname + '\'' +
                ", shoptype='" + shoptype + '\'' +
                ", shopTypeId='" + shopTypeId + '\'' +
                ", landline='" + landline + '\'' +
                ", smsCheckCode='" + smsCheckCode + '\'' +
                ", saleManPhone='" + saleManPhone + '\'' +
                ", uploadImageUserId='" + uploadImageUserId + '\'' +
                ", shopInsideImgTag='" + shopInsideImgTag + '\'' +
                ", shopOutsideImgTag='" + shopOutsideImgTag + '\'' +
                ", imgIdCardFrontTag='" + imgIdCardFrontTag + '\'' +
                ", imgIdCardBackTag='" + imgIdCardBackTag + '\'' +
                ", imgIdCardHandHoldTag='" + imgIdCardHandHoldTag + '\'' +
                '}';
    }
}
