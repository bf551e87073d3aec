/*
 * Serializable data bean describing one vehicle: its ids, type and property codes with their
 * display names, plate and ownership text, licence and certificate fields, dimensions and a
 * balance. Every field has a plain getter and setter. The only logic is in getUseProperty, which
 * maps an unset use-property code to 0. Numeric codes and their names are stored independently, so
 * a caller that changes one must also set the other.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * 车辆对象.
 */
public class AddCarBean implements Serializable {
    /**
     * Primitive int ids and codes start at 0 on a new instance, so a fresh bean looks the same as
     * one explicitly set to 0.
     */
    private int carId;              //车辆编号
    private int limitType;          //限制类型
    /**
     * vehicleType and vehicleTypeName are written by separate setters, and nothing here derives
     * one from the other.
     */
    private int vehicleType;        //车辆类型
    private String vehicleTypeName; //车辆类型名称
    /**
     * property is an int code paired with the propertyName string, kept in step only by callers.
     */
    private int property;
    private String propertyName;
    private String carNumber;       //车牌号
    private String title;           //抬头
    private String principal;       //负责人
    private double balance;         //车辆余额
    private String drivingLicense;  //行驶证正面
    private String drivingLicenseBack;  //行驶证反面
    private String registrationCertificate; //登记证书
    private String transportCertificate;    //道路运输证
    private String possessor;       //车主
    private String brand;           //品牌
    private String vin;             //车辆识别代号
    private String vinNo;           //车架号
    private String fleetTitle;      //车队名称
    private int companyItemId;      //车辆归属车队
    /**
     * Unlike the other codes, this is a boxed Integer, so it stays null until setUseProperty is
     * called.
     */
    private Integer useProperty;    //使用性质
    private String usePropertyName; //使用性质名称
    /**
     * Length, load, height and width are free-form strings; this class neither parses them nor
     * attaches units.
     */
    private String length;//车长
    private String loadValue;//载重
    private String height;//高度
    private String width;//宽度
    /**
     * localhost is only stored and returned by its accessors.
     */
    private String localhost;

    public double getBalance() {
        return balance;
    }
    public String getBrand() {
        return brand;
    }

    public int getCarId() {
        return carId;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public int getCompanyItemId() {
        return companyItemId;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getDrivingLicenseBack() {
        return drivingLicenseBack;
    }

    public String getFleetTitle() {
        return fleetTitle;
    }

    public String getHeight() {
        return height;
    }

    public String getLength() {
        return length;
    }

    public int getLimitType() {
        return limitType;
    }

    public String getLoadValue() {
        return loadValue;
    }

    public String getLocalhost() {
        return localhost;
    }

    public String getPossessor() {
        return possessor;
    }

    public String getPrincipal() {
        return principal;
    }

    public int getProperty() {
        return property;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getRegistrationCertificate() {
        return registrationCertificate;
    }

    public String getTitle() {
        return title;
    }

    public String getTransportCertificate() {
        return transportCertificate;
    }

    /**
     * This unboxes the Integer field. While it is still null, the getter returns 0.
     */
    public int getUseProperty() {
        return useProperty == null ? 0 : useProperty;
    }

    public String getUsePropertyName() {
        return usePropertyName;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public String getVin() {
        return vin;
    }

    public String getVinNo() {
        return vinNo;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Stores the value as given, with no range check, so a negative balance is kept as-is.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCompanyItemId(int companyItemId) {
        this.companyItemId = companyItemId;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setDrivingLicenseBack(String drivingLicenseBack) {
        this.drivingLicenseBack = drivingLicenseBack;
    }

    public void setFleetTitle(String fleetTitle) {
        this.fleetTitle = fleetTitle;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setLoadValue(String loadValue) {
        this.loadValue = loadValue;
    }

    public void setLocalhost(String localhost) {
        this.localhost = localhost;
    }

    public void setPossessor(String possessor) {
        this.possessor = possessor;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setRegistrationCertificate(String registrationCertificate) {
        this.registrationCertificate = registrationCertificate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransportCertificate(String transportCertificate) {
        this.transportCertificate = transportCertificate;
    }

    /**
     * The int argument is autoboxed into the Integer field, so after any call the field is
     * non-null and the getter returns exactly the value passed. For example, setUseProperty(0)
     * followed by getUseProperty() gives 0, the same result as never setting it.
     */
    public void setUseProperty(int useProperty) {
        this.useProperty = useProperty;
    }

    public void setUsePropertyName(String usePropertyName) {
        this.usePropertyName = usePropertyName;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    /**
     * vin and vinNo are independent fields; setting one never copies into the other.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
