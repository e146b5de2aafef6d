/*
 * Holds a banner carousel's settings: its banners, a title with its colour, and an interval.
 * Callers set the fields through public access or setters, and getBannerImgUrls derives the image
 * list from bannerList on demand.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.ArrayList;
import java.util.List;

public class BannerConfig {

    public List<Banner> bannerList;
    public String bannerTitle;
    public String bannerTitleColor;
    public int carouselInterval;

    /**
     * Builds a new list sized to bannerList and copies each banner's imageUrl in order, so two
     * banners give a two-element list. Null image URLs are copied as nulls, and a null bannerList
     * throws a NullPointerException.
     */
    public List<String> getBannerImgUrls() {
        List<String> strs = new ArrayList<>(bannerList.size());
        for (Banner banner : bannerList) {
            strs.add(banner.getImageUrl());
        }
        return strs;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getBannerTitleColor() {
        return bannerTitleColor;
    }

    public int getCarouselInterval() {
        return carouselInterval;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setBannerTitleColor(String bannerTitleColor) {
        this.bannerTitleColor = bannerTitleColor;
    }

    public void setCarouselInterval(int carouselInterval) {
        this.carouselInterval = carouselInterval;
    }
}
