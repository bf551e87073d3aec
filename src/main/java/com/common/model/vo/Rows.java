/*
 * Models one entry of a gas-station list: a distance, a gap string and an order number, plus the
 * station's details, extra display data and a list of fuel prices. Data comes in through setters
 * (or a deserializer) and goes out through getters, and no method computes anything. GasExt,
 * GasStation and Prices are non-static inner classes, so each instance carries a reference to an
 * enclosing Rows. Activities and Banner are static nested classes that stand alone. Prices has int
 * and double overloads for several price setters, and both overloads write the same double field.
 */
package com.common.model.vo;

import java.io.Serializable;
import java.util.List;

public class Rows implements Serializable {
    /**
     * Stored exactly as received and never rounded, so a value like 153.49762071188725 comes back
     * in full; formatting it for display is up to the caller.
     */
    private double distance;//": 153.49762071188725,
    /**
     * A numeric-looking value such as "0.04" is held as text, so any comparison or arithmetic
     * needs an explicit parse by the caller.
     */
    private String gap;//": "0.04",
    /**
     * This stays null until it is set, and no getter creates a default; the same holds for
     * gasStation and prices, so callers must check before dereferencing.
     */
    private GasExt gasExt;

    private GasStation gasStation;
    private int orderNum;//": 3,
    /**
     * The setter stores the list reference and the getter returns that same reference, so changes
     * made through the returned list are seen by every holder of this Rows.
     */
    private List<Prices> prices;    // 油价列表

    public double getDistance() {
        return distance;
    }

    public String getGap() {
        return gap;
    }

    public GasExt getGasExt() {
        return gasExt;
    }

    public GasStation getGasStation() {
        return gasStation;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public List<Prices> getPrices() {
        return prices;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public void setGasExt(GasExt gasExt) {
        this.gasExt = gasExt;
    }

    public void setGasStation(GasStation gasStation) {
        this.gasStation = gasStation;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPrices(List<Prices> prices) {
        this.prices = prices;
    }

    /**
     * Non-static inner class: creating one outside Rows needs an existing Rows instance (rows.new
     * GasExt()), and each GasExt keeps that Rows reachable for as long as it lives.
     */
    public class GasExt implements Serializable {

        /**
         * Each activity is a bare string, and no structure beyond the text is kept.
         */
        private List<String> activities;    //次要活动
        /**
         * Uses the static Rows.Banner type, not the Banner nested in
         * UserCenterDetail.RetGasDetail; the two have the same fields but are distinct classes.
         */
        private List<Banner> banner;
        private int gasId;//油站id
        /**
         * Opening hours are free text (the sample shows "Busines hours") and are never parsed into
         * times.
         */
        private String openTime;//": "Busines hours",



        public List<String> getActivities() {
            return activities;
        }

        public List<Banner> getBanner() {
            return banner;
        }

        public int getGasId() {
            return gasId;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setActivities(List<String> activities) {
            this.activities = activities;
        }

        public void setBanner(List<Banner> banner) {
            this.banner = banner;
        }

        public void setGasId(int gasId) {
            this.gasId = gasId;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }
    }
    /**
     * Static nested, so it can be created without a Rows; it holds only a title.
     */
    public static class Activities implements Serializable{
        private String title;
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Also a non-static inner class bound to an enclosing Rows. Latitude and longitude are floats,
     * which keep about seven significant decimal digits, so coordinates with many decimals lose
     * their last places.
     */
    public class GasStation implements Serializable {
        private String address;
        private int category;//": 0,
        private int doperNum;//": 0,
        private int gas_number;
        private String headimg;
        private int id;
        private float latitude;
        private float longitude;
        private int num_refuel;//": 0,
        private int rate;//": 0,
        private String telephone;
        private String title;

        public String getAddress() {
            return address;
        }

        public int getCategory() {
            return category;
        }

        public int getDoperNum() {
            return doperNum;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getId() {
            return id;
        }

        public float getLatitude() {
            return latitude;
        }

        public float getLongitude() {
            return longitude;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getTitle() {
            return title;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setDoperNum(int doperNum) {
            this.doperNum = doperNum;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Non-static inner class for one fuel-price entry; the sample block shows the JSON shape it
     * mirrors, with gasId tying the price back to a station.
     */
    public class Prices implements Serializable {
        /*
        "prices": [
        {
            "difference": 0,
            "price": 5.29,
            "marketPrice": 7.16,
            "classify": 21,
            "gasId": 51805,
            "state": 1,
            "guidePrice": 5.21,
            "id": 860128,
            "platformPrice": 5.29,
            "protocolPrice": 0,
            "stationPrice": 0
        }
    ],
     */
        private int classify;
        /**
         * Prices are doubles, so an amount like 5.29 is held as a binary approximation; comparing
         * money values needs rounding or a tolerance.
         */
        private double difference;
        private int gasId;
        private double guidePrice;
        private int id;
        private double marketPrice;
        private double platformPrice;
        private double price;
        private double protocolPrice;
        private int state;
        private double stationPrice;

        public int getClassify() {
            return classify;
        }

        public double getDifference() {
            return difference;
        }

        public int getGasId() {
            return gasId;
        }

        public double getGuidePrice() {
            return guidePrice;
        }

        public int getId() {
            return id;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public double getPlatformPrice() {
            return platformPrice;
        }

        public double getPrice() {
            return price;
        }

        public double getProtocolPrice() {
            return protocolPrice;
        }

        public int getState() {
            return state;
        }

        public double getStationPrice() {
            return stationPrice;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public void setDifference(double difference) {
            this.difference = difference;
        }

        public void setGasId(int gasId) {
            this.gasId = gasId;
        }

        public void setGuidePrice(double guidePrice) {
            this.guidePrice = guidePrice;
        }

        /**
         * The int overload widens into the same double field, so setGuidePrice(5) stores 5.0;
         * which overload runs is chosen at compile time from the argument type.
         */
        public void setGuidePrice(int guidePrice) {
            this.guidePrice = guidePrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setMarketPrice(int marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setPlatformPrice(double platformPrice) {
            this.platformPrice = platformPrice;
        }

        public void setPlatformPrice(int platformPrice) {
            this.platformPrice = platformPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Guide, market, platform and plain price all have this int overload. protocolPrice and
         * stationPrice have only double setters, but an int argument to them still widens
         * automatically.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public void setProtocolPrice(double protocolPrice) {
            this.protocolPrice = protocolPrice;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStationPrice(double stationPrice) {
            this.stationPrice = stationPrice;
        }
    }

    /**
     * Static nested image-and-link pair used by GasExt.banner; both strings are stored without
     * checks.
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
