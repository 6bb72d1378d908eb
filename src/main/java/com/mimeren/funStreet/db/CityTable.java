/*
 * Row entity for the xUtils database table "city": each annotated field maps to the named column,
 * with id as the key column. Instances come from the nine-argument constructor, which leaves id at
 * 0, or from the no-argument one with fields then filled through setters.
 */
package com.mimeren.funStreet.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "city")
public class CityTable {
    @Column(name = "id",isId = true)
    private int id;

    public CityTable() {
    }

    @Column(name = "provinceCode")
    private String provinceCode;

    @Column(name = "type")
    private int type;

    @Column(name = "name")
    private String name;

    /**
     * The column name is lowercase "citycode" though the field is cityCode; queries written
     * against columns must use the lowercase name.
     */
    @Column(name = "citycode")
    private String cityCode;

    @Column(name = "lon")
    private String lon;

    @Column(name = "firstLe")
    private String firstLe;

    @Column(name = "lag")
    private String lag;

    @Column(name = "pinyin")
    private String pinyin;

    /**
     * cityId, stored in "city_id", is a separate value from the key id.
     */
    @Column(name = "city_id")
    private int cityId;


    public int getCityId() {
        return cityId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFirstLe() {
        return firstLe;
    }

    public void setFirstLe(String firstLe) {
        this.firstLe = firstLe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLag() {
        return lag;
    }

    public void setLag(String lag) {
        this.lag = lag;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    /**
     * Argument order differs from field order: lag comes second and lon sixth, both Strings, so
     * swapping them still compiles; id is not set here.
     */
    public CityTable(String provinceCode, String lag, int type, String name, String cityCode, String lon, String firstLe, int cityId ,String pinyin) {
        this.provinceCode = provinceCode;
        this.lag = lag;
        this.cityId= cityId;
        this.type = type;
        this.name = name;
        this.cityCode = cityCode;
        this.lon = lon;
        this.firstLe = firstLe;
        this.pinyin = pinyin;
    }
}
