/*
 * Holds a user's address, category, mobile, name, title and price list, and groups several
 * unrelated value types as nested classes. These are a code-plus-data wrapper (NomalBean), payment
 * carriers (PayModel, SendPayModel), the PayWay enum with display names and icon resource ids, an
 * XML-mapped banner item (BannerAction) and a gas-station detail with its own Banner. Only PayWay
 * has logic: its static builders decide which payment methods to list. getPayMode reads the shared
 * AppGlobal user info, so that must be loaded before it is called. Every other member is a plain
 * field with accessors.
 */
package com.common.model.vo;

import com.common.global.AppGlobal;
import com.example.syc.sycutil.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

public class UserCenterDetail {

        private String address;
        private int category;
        private String mobile;
        /**
         * PriceList is a private inner class, so code outside UserCenterDetail can hold and pass
         * this list but cannot name its element type or call its getters.
         */
        private List<PriceList> priceList;
        private String title;
        private String userName;

        public String getAddress() {
            return address;
        }

        public int getCategory() {
            return category;
        }

        public String getMobile() {
            return mobile;
        }

        public List<PriceList> getPriceList() {
            return priceList;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPriceList(List<PriceList> priceList) {
            this.priceList = priceList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


        /**
         * Private and non-static, so each instance needs an enclosing UserCenterDetail. Its prices
         * are ints, so only whole numbers fit and a fractional amount cannot be held in these
         * fields.
         */
        private class PriceList{
            private int classify;
            private int marketPrice;
            private int platformPrice;
            private int price;

            public int getClassify() {
                return classify;
            }

            public int getMarketPrice() {
                return marketPrice;
            }

            public int getPlatformPrice() {
                return platformPrice;
            }

            public int getPrice() {
                return price;
            }

            public void setClassify(int classify) {
                this.classify = classify;
            }

            public void setMarketPrice(int marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setPlatformPrice(int platformPrice) {
                this.platformPrice = platformPrice;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }

 /**
  * The car-number cell, joined with sjy.com.refuel.model.CarNumber (one class, so CarNumberHolder
  * binds the cells RegisterCarActivity makes).
  */
 public static class CarNumber extends sjy.com.refuel.model.CarNumber {

     /**
      * Passes the int straight to the parent constructor and adds no behaviour of its own.
      */
     public CarNumber(int i) {
         super(i);
     }
 }
 /**
  * Static two-field wrapper holding an int code and a Data payload; nothing here checks the code
  * or a null data before use, so callers must do both themselves.
  */
 public static class NomalBean {
      private int code;
      private Data data;

     public int getCode() {
         return code;
     }

     public Data getData() {
         return data;
     }

     public void setCode(int code) {
         this.code = code;
     }

     public void setData(Data data) {
         this.data = data;
     }

     /**
      * Non-static inner class, so a Data instance needs an enclosing NomalBean; NomalBean itself
      * is static and needs no UserCenterDetail.
      */
     public class Data {
         private String avatarPath;

         public String getAvatarPath() {
             return avatarPath;
         }

         public void setAvatarPath(String avatarPath) {
             this.avatarPath = avatarPath;
         }
     }
 }
 /**
  * Pairs confirm-pay data with an int payment type. The field has an m prefix that the accessors
  * drop, so field-based mapping sees mConfirmPayData while property-based mapping sees
  * confirmPayData. Java serialization of this object also needs DriverConfirmPayData to be
  * serializable, because the field is not transient.
  */
 public static class PayModel implements Serializable {
            private DriverConfirmPayData mConfirmPayData;
            private int paytype;
            public DriverConfirmPayData getConfirmPayData() {
                return mConfirmPayData;
            }

            public int getPaytype() {
                return paytype;
            }

            public void setConfirmPayData(DriverConfirmPayData mConfirmPayData) {
                this.mConfirmPayData = mConfirmPayData;
            }

            public void setPaytype(int paytype) {
                this.paytype = paytype;
            }
        }

    /**
     * Bundles models for several payment steps together with an int type. Each field stays null
     * unless set, and nothing links the type to which field is filled, so callers must agree on
     * that themselves. Java serialization needs every referenced model type to be serializable.
     */
    public static class SendPayModel implements Serializable {
        private AddBankModel addBankModel;
        private PayModel payModel;
        private RetBank retBank;


        private ReChargeModel reChargeModel;

        public AddBankModel getAddBankModel() {
            return addBankModel;
        }

        public PayModel getPayModel() {
            return payModel;
        }

        public ReChargeModel getReChargeModel() {
            return reChargeModel;
        }

        public RetWithdrawalModel getRecord() {
            return record;
        }

        public RetBank getRetBank() {
            return retBank;
        }

        public int getType() {
            return type;
        }

        public void setAddBankModel(AddBankModel addBankModel) {
            this.addBankModel = addBankModel;
        }

        public void setPayModel(PayModel payModel) {
            this.payModel = payModel;
        }

        public void setReChargeModel(ReChargeModel reChargeModel) {
            this.reChargeModel = reChargeModel;
        }

        public void setRecord(RetWithdrawalModel record) {
            this.record = record;
        }

        public void setRetBank(RetBank retBank) {
            this.retBank = retBank;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Declared after the accessors that use it; field position does not change behaviour.
         */
        private RetWithdrawalModel record;

        private int type;
    }

    /**
     * Each constant carries a numeric value, a display name and an R.mipmap icon resource id.
     * Declaration order differs from the values: OILCARD has value 5 but ordinal 4, and
     * COMPANYBALANCE has value 4 but ordinal 5. Code that sends or stores a method must therefore
     * use getValue(), not ordinal(). BALANCE and COMPANYBALANCE share one icon.
     */
    public enum PayWay {
        // 微信支付 支付宝 银行卡支付  企业余额支付 余额支付
        WEIXIN(0,"微信",R.mipmap.icon_weixin),AliPAY(1,"支付宝",R.mipmap.icon_zhifubao), BANK(2,"银行卡",R.mipmap.icon_bank),
        BALANCE(3,"余额",R.mipmap.icon_2binding)
        ,OILCARD(5,"油卡支付",R.mipmap.icon_oilcard),
        COMPANYBALANCE(4,"企业余额",R.mipmap.icon_2binding)
        ;
        private final int value;
        private final String displayName;
        private final int id;

        private PayWay(int value, String displayName, int id) {
            this.value = value;
            this.displayName = displayName;
            this.id = id;
        }


        /**
         * Builds a new mutable list on each call, holding WEIXIN, AliPAY and BANK in that order,
         * so one caller changing its list does not affect another caller.
         */
        public static List<PayWay> getAllPayMode(){
                List<PayWay>  list = new ArrayList<>();
                list.add(WEIXIN);
                list.add(AliPAY);
                list.add(BANK);
            return list;
        }


        /**
         * The same three entries as getAllPayMode, with COMPANYBALANCE added as the fourth.
         */
        public static List<PayWay>  getFirmPayMode(){
            List<PayWay>  list = new ArrayList<>();
            list.add(WEIXIN);
            list.add(AliPAY);
            list.add(BANK);
            list.add(COMPANYBALANCE);
            return list;
        }

        /**
         * BALANCE is put first only when the shared user's auth state equals 2; any other state,
         * such as 0 or 1, yields just WEIXIN, AliPAY and OILCARD. BANK is never offered here.
         * AppGlobal.userInfo and its data must be non-null, or the chained call throws
         * NullPointerException.
         */
        public static List<PayWay> getPayMode(){
            List<PayWay>  list = new ArrayList<>();
            // 已实名的用户才可用余额支付
            if (AppGlobal.userInfo.getData().getAuthState()==2){
                list.add(BALANCE);
            }
            list.add(WEIXIN);
            list.add(AliPAY);
            list.add(OILCARD);
            return list;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getId() {
            return id;
        }

        public int getValue() {
            return value;
        }
    }

    @Root(name = "item",strict = false)
     public static class BannerAction {

        @Attribute(name = "isActive") private String isActive;//"isActive":"1",

        @Attribute(name = "action_url") private String action_url;//"action_url":"app_activity:v1.0&aid=7&type=1",

        @Attribute(name = "banner_img_url") private String banner_img_url;

        @Attribute(name = "id") private String id;//": "8"

        public String getAction_url() {
            return action_url;
        }

        public String getBanner_img_url() {
            return banner_img_url;
        }

        public String getId() {
            return id;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public void setBanner_img_url(String banner_img_url) {
            this.banner_img_url = banner_img_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }
    }

    /**
     * The banner field is named bannerVoList but its accessors are getBanner and setBanner, so
     * field-based and property-based mapping use different keys for it.
     */
    public static class RetGasDetail  implements Serializable {

        /*
            banner	油站的banner信息
            gasId	油站id
            businessHours	营业时间
         */

        private String active;
        private List<Banner> bannerVoList;
        private String businessHours;
        private int gasId;
        private int id;

        public String getActive() {
            return active;
        }

        public List<Banner> getBanner() {
            return bannerVoList;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public int getGasId() {
            return gasId;
        }

        public int getId() {
            return id;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public void setBanner(List<Banner> bannerVoList) {
            this.bannerVoList = bannerVoList;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public void setGasId(int gasId) {
            this.gasId = gasId;
        }

        public void setId(int id) {
            this.id = id;
        }

         /**
          * Has the same fields as Rows.Banner but is a separate class, so an instance of one
          * cannot go into a list typed for the other.
          */
         public static class Banner implements Serializable {
            private String img;
            private String url;
            public String getImg() {
                return img;
            }
            public String getUrl() {
                return url;
            }
            public void setImg(String img) {
                this.img = img;
            }
            public void setUrl(String url) {
                this.url = url;
            }
        }

    }

}
