/*
 * Models a three-level location tree. The outer object holds a list of RecordsEntity; each record
 * carries city, area and region ids and names plus an address and a weight, and holds its own list
 * of BuildingsEntity, each with an id, a name and a weight. Every level is a plain bean whose
 * getters return the stored references, so lists are shared with callers and are null until set,
 * while ints start at 0.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class RegionsEntity {
    private List<RecordsEntity> records;

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsEntity> records) {
        this.records = records;
    }

    /**
     * Flattens three id and name pairs (cityid/cityname, areaid/areaname, regionid/regionname)
     * into one record instead of nesting them, so the same city values can repeat across many
     * records.
     */
    public static class RecordsEntity {

        private String cityname;
        private int areaid;
        private String address;
        private String regionname;
        /**
         * An int held apart from the building weights below; nothing in this class orders records
         * by it.
         */
        private int weight;
        private int cityid;
        private String areaname;
        private int regionid;
        private List<BuildingsEntity> buildings;

        public String getAddress() {
            return address;
        }

        public int getAreaid() {
            return areaid;
        }

        public String getAreaname() {
            return areaname;
        }

        public List<BuildingsEntity> getBuildings() {
            return buildings;
        }

        public int getCityid() {
            return cityid;
        }

        public String getCityname() {
            return cityname;
        }

        public int getRegionid() {
            return regionid;
        }

        public String getRegionname() {
            return regionname;
        }

        public int getWeight() {
            return weight;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setBuildings(List<BuildingsEntity> buildings) {
            this.buildings = buildings;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setRegionid(int regionid) {
            this.regionid = regionid;
        }

        public void setRegionname(String regionname) {
            this.regionname = regionname;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Nested inside RecordsEntity, so building lists are reached only through a record, as in
         * records.get(0).getBuildings().
         */
        public static class BuildingsEntity {

            private int buildingid;
            private String buildingname;
            /**
             * Shares its name with the record's weight but is a separate field with its own
             * default of 0.
             */
            private int weight;

            public int getBuildingid() {
                return buildingid;
            }

            public String getBuildingname() {
                return buildingname;
            }

            public int getWeight() {
                return weight;
            }

            public void setBuildingid(int buildingid) {
                this.buildingid = buildingid;
            }

            public void setBuildingname(String buildingname) {
                this.buildingname = buildingname;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }
        }
    }
}
