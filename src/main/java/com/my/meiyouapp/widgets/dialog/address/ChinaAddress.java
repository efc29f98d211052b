/*
 * Data tree for address picking: a province holds its cities and a city holds its areas, each
 * level with a display name and an id. Gson fills the private fields directly; no setters exist.
 */
package com.my.meiyouapp.widgets.dialog.address;

import java.util.List;

/**
 * One province of assets/china_address.json, read by Gson: the field names are the JSON keys.
 */
public class ChinaAddress {
    /**
     * Field names must match the JSON keys exactly; a renamed field stays null after parsing.
     */
    private String province;
    private String provinceid;
    private List<CityInfo> city;

    public String getProvince() {
        return province;
    }

    public String getProvinceid() {
        return provinceid;
    }

    /**
     * Null if the province entry has no city key; the same holds for areas in CityInfo.
     */
    public List<CityInfo> getCity() {
        return city;
    }

    public static class CityInfo {
        private String city;
        private String cityid;
        private List<RegionInfo> areas;

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }

        public List<RegionInfo> getAreas() {
            return areas;
        }
    }

    public static class RegionInfo {
        private String area;
        private String areaid;

        public String getArea() {
            return area;
        }

        public String getAreaid() {
            return areaid;
        }
    }
}
