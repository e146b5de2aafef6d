/*
 * Holds an area, identified by an id and a name, together with the cities that belong to it. Each
 * city is a nested CitiesEntity holding a name and an integer number.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

public class CityEntity {

    private String area_id;
    private String area_name;
    /**
     * Stays null until setCities is called. The getter returns this same list object, so any
     * change a caller makes to it is seen here.
     */
    private List<CitiesEntity> cities;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public List<CitiesEntity> getCities() {
        return cities;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setCities(List<CitiesEntity> cities) {
        this.cities = cities;
    }

    public static class CitiesEntity {

        private String city_name;
        /**
         * An int with a default of 0, so an unset city number reads as 0, not as missing.
         */
        private int city_no;


        public String getCity_name() {
            return city_name;
        }

        public int getCity_no() {
            return city_no;
        }


        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setCity_no(int city_no) {
            this.city_no = city_no;
        }
    }
}
