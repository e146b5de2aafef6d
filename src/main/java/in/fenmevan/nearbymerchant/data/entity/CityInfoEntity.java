/*
 * Nests the region list two deep: each record is an area with an int id and a name, holding its
 * own list of cities, each with an int id and a name. Walking it means looping over the areas,
 * then over each area's cities, checking both lists for null.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 省市列表：省（area）下的城市
 */
public class CityInfoEntity {
    private List<RecordsEntity> records;

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public static class RecordsEntity {
        private int areaid;
        private String areaname;
        private List<CitiesEntity> cities;

        public int getAreaid() {
            return areaid;
        }

        public String getAreaname() {
            return areaname;
        }

        public List<CitiesEntity> getCities() {
            return cities;
        }

        public static class CitiesEntity {
            private int cityid;
            private String cityname;

            public int getCityid() {
                return cityid;
            }

            public String getCityname() {
                return cityname;
            }
        }
    }
}
