package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

/**
 * Regions (business districts) near a location or in a city, for the shop's sign-up.
 */
public class RegionInfoEntity {

    private List<RegionEntity> regions;

    public List<RegionEntity> getRegions() {
        return regions;
    }

    public static class RegionEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
