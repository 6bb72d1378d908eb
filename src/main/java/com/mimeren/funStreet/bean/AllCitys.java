/*
 * Gson target for the city list reply: each data entry carries a full city list and a hot city
 * list. Gson matches the capitalized nested field names to the JSON keys exactly. The nested beans
 * need no setters because Gson writes the fields by reflection.
 */
package com.mimeren.funStreet.bean;

import java.util.List;

/**
 * 全部城市和热门城市
 */
public class AllCitys {

    private String success;
    private String msg;
    private int totalCount;
    private List<DataBean> data;
    /**
     * Declared with a wildcard, so its elements come back as Gson's generic maps, lists or
     * primitives.
     */
    private List<?> dialog;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getDialog() {
        return dialog;
    }

    public void setDialog(List<?> dialog) {
        this.dialog = dialog;
    }

    public static class DataBean {

        /**
         * Renaming this to city would stop Gson from filling it, since no annotation maps the key.
         */
        private List<CityBean> City;
        private List<HotcityBean> Hotcity;

        public List<CityBean> getCity() {
            return City;
        }

        public List<HotcityBean> getHotcity() {
            return Hotcity;
        }

        public static class CityBean {

            private int ID;
            private String ProvinceCode;
            private String CityName;
            private String CityCode;
            /**
             * Latitude and longitude arrive as strings and must be parsed before any arithmetic.
             */
            private String Latitude;
            private String Longitude;
            private String CityFirstLetter;

            public int getID() {
                return ID;
            }

            public String getProvinceCode() {
                return ProvinceCode;
            }

            public String getCityName() {
                return CityName;
            }

            public String getCityCode() {
                return CityCode;
            }

            public String getLatitude() {
                return Latitude;
            }

            public String getLongitude() {
                return Longitude;
            }

            public String getCityFirstLetter() {
                return CityFirstLetter;
            }
        }

        /**
         * A hot city entry carries only a name and a code, with no coordinates or first letter.
         */
        public static class HotcityBean {

            private String CityName;
            private String CityCode;

            public String getCityName() {
                return CityName;
            }

            public String getCityCode() {
                return CityCode;
            }
        }
    }
}
